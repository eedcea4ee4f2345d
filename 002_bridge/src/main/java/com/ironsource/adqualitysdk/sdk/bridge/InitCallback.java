package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Told once AdQualityConfig has its configuration.
 */
public interface InitCallback {
    void onInit();
}
