package net.pubnative.lite.sdk.vpaid;

/**
 * Stand-in for the HyBid (PubNative) SDK type of the same name (the ad SDK is not rebuilt): a video
 * ad holding the listener its events go to; only the members the adapter calls.
 */
public class VideoAd {
    private VideoAdListener listener;

    public VideoAdListener getAdListener() {
        return listener;
    }

    public void setAdListener(VideoAdListener listener) {
        this.listener = listener;
    }
}
