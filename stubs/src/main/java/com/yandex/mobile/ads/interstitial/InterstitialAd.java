package com.yandex.mobile.ads.interstitial;

/**
 * Stand-in for the Yandex mobile ads SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class InterstitialAd {
    private final com.yandex.mobile.ads.common.AdInfo info;
    private InterstitialAdEventListener adEventListener;

    public InterstitialAd(com.yandex.mobile.ads.common.AdInfo info) {
        this.info = info;
    }

    public com.yandex.mobile.ads.common.AdInfo getInfo() {
        return info;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.adEventListener = listener;
    }
}
