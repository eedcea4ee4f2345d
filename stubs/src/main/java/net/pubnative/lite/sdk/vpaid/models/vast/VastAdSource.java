package net.pubnative.lite.sdk.vpaid.models.vast;

/**
 * Stand-in for the HyBid (PubNative) SDK type of the same name (the ad SDK is not rebuilt): a VAST
 * ad's source, in line or a wrapper; only the members the adapter calls.
 */
public interface VastAdSource {
    String getAdSystem();
}
