package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Told the result of an AdUnitLoader request: the response, or null and why it failed.
 */
public interface ReportListener {
    void report(TrackingEvent event, String message);
}
