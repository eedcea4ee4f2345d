package net.pubnative.lite.sdk.vpaid;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

/**
 * Stand-in for the HyBid (PubNative) SDK type of the same name (the ad SDK is not rebuilt): plays a
 * video ad from its parsed parameters; only the members the adapter calls.
 */
public class VideoAdController {
    private final AdParams adParams;

    public VideoAdController(AdParams adParams) {
        this.adParams = adParams;
    }

    public AdParams getAdParams() {
        return adParams;
    }
}
