package com.yandex.mobile.ads.rewarded;

/**
 * Stand-in for the Yandex mobile ads SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class RewardedAd {
    private final com.yandex.mobile.ads.common.AdInfo info;
    private RewardedAdEventListener adEventListener;

    public RewardedAd(com.yandex.mobile.ads.common.AdInfo info) {
        this.info = info;
    }

    public com.yandex.mobile.ads.common.AdInfo getInfo() {
        return info;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.adEventListener = listener;
    }
}
