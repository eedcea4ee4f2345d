package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Told when the configuration's settings may have changed (AdQualityConfig.addListener).
 */
public interface SettingsListener {
    void run();
}
