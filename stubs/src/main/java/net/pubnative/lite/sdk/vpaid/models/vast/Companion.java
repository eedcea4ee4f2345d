package net.pubnative.lite.sdk.vpaid.models.vast;

/**
 * Stand-in for the HyBid (PubNative) SDK type of the same name (the ad SDK is not rebuilt):
 * a companion ad of a VAST creative; only the members the adapter calls.
 */
public class Companion {
    private final String companionClickThrough;

    public Companion(String companionClickThrough) {
        this.companionClickThrough = companionClickThrough;
    }

    public String getCompanionClickThrough() {
        return companionClickThrough;
    }
}
