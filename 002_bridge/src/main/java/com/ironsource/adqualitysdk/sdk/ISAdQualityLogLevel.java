package com.ironsource.adqualitysdk.sdk;

/**
 * How much the SDK logs, from nothing to everything.
 */
public enum ISAdQualityLogLevel {
    NONE,
    ERROR,
    WARNING,
    INFO,
    DEBUG,
    VERBOSE
}
