package com.yandex.mobile.ads.common;

/**
 * Stand-in for the Yandex mobile ads SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class AdInfo {
    private String adUnitId;

    public AdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
