package com.ironsource.adqualitysdk.sdk;

/**
 * Told when an ad that the SDK watches is displayed or closed.
 */
public interface ISAdQualityAdListener {
    void adDisplayed(String adId, ISAdQualityAdType adType);

    void adClosed(String adId, ISAdQualityAdType adType);
}
