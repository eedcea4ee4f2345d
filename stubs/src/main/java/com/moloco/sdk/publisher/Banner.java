package com.moloco.sdk.publisher;

/**
 * Stand-in for the Moloco SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class Banner {
    private final String adUnitId;
    private BannerAdShowListener listener;

    public Banner(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdShowListener(BannerAdShowListener listener) {
        this.listener = listener;
    }
}
