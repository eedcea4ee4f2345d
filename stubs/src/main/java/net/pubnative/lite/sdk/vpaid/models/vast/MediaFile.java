package net.pubnative.lite.sdk.vpaid.models.vast;

/**
 * Stand-in for the HyBid (PubNative) SDK type of the same name (the ad SDK is not rebuilt):
 * a video file of a VAST creative; only the members the adapter calls.
 */
public class MediaFile {
    private final String url;

    public MediaFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
