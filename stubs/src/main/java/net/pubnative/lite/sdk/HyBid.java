package net.pubnative.lite.sdk;

/**
 * Stand-in for the HyBid (PubNative) SDK's entry type (the ad SDK is not rebuilt): the SDK's
 * version; only the members the adapter calls.
 */
public final class HyBid {
    private HyBid() {
    }

    public static String getHyBidVersion() {
        return "0";
    }
}
