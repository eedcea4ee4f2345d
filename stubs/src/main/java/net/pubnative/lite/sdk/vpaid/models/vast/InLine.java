package net.pubnative.lite.sdk.vpaid.models.vast;

/**
 * Stand-in for the HyBid (PubNative) SDK type of the same name (the ad SDK is not rebuilt):
 * a VAST ad given in line; only the members the adapter calls.
 */
public class InLine implements VastAdSource {
    private final String adSystem;
    private final String adTitle;

    public InLine(String adSystem, String adTitle) {
        this.adSystem = adSystem;
        this.adTitle = adTitle;
    }

    public String getAdSystem() {
        return adSystem;
    }

    public String getAdTitle() {
        return adTitle;
    }
}
