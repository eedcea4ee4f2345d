package com.yandex.mobile.ads.common;

/**
 * Stand-in for the Yandex mobile ads SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class ImpressionData {
    private String rawData;

    public ImpressionData(String rawData) {
        this.rawData = rawData;
    }

    public String getRawData() {
        return rawData;
    }
}
