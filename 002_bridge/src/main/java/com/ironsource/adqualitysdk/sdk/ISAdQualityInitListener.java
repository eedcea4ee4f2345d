package com.ironsource.adqualitysdk.sdk;

/**
 * Told once whether the SDK's start-up succeeded.
 */
public interface ISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
