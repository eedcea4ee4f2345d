package net.pubnative.lite.sdk.vpaid.models.vast;

/**
 * Stand-in for the HyBid (PubNative) SDK type of the same name (the ad SDK is not rebuilt):
 * a creative of a VAST ad; only the members the adapter calls.
 */
public class Creative {
    private final String id;

    public Creative(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
