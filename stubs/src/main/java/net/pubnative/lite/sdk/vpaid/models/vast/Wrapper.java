package net.pubnative.lite.sdk.vpaid.models.vast;

/**
 * Stand-in for the HyBid (PubNative) SDK type of the same name (the ad SDK is not rebuilt):
 * a VAST ad that points at another VAST answer; only the members the adapter calls.
 */
public class Wrapper implements VastAdSource {
    private final String adSystem;
    private final String vastAdTagUri;
    private final String error;

    public Wrapper(String adSystem, String vastAdTagUri, String error) {
        this.adSystem = adSystem;
        this.vastAdTagUri = vastAdTagUri;
        this.error = error;
    }

    public String getAdSystem() {
        return adSystem;
    }

    public String getVastAdTagUri() {
        return vastAdTagUri;
    }

    public String getError() {
        return error;
    }
}
