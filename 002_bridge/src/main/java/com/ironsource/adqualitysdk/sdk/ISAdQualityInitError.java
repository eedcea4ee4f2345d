package com.ironsource.adqualitysdk.sdk;

/**
 * Why the SDK's start-up failed.
 */
public enum ISAdQualityInitError {
    CONFIG_LOAD_TIMEOUT,
    NO_NETWORK_CONNECTION,
    EXCEPTION_ON_INIT
}
