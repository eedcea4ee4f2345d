package com.ironsource.adqualitysdk.sdk;

/**
 * Which id the SDK reports for the device.
 */
public enum ISAdQualityDeviceIdType {
    NONE,
    GAID
}
