package com.mintegral.msdk.out;

/**
 * Stand-in for the Mintegral SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class MTGBannerView {
    private BannerAdListener listener;

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }
}
