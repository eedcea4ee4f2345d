package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The report server's address for an app key.
 */
final class ReportUrlBuilder {
    private final SdkConfig config;

    ReportUrlBuilder(SdkConfig config) {
        this.config = config;
    }

    final String getUrl(String appKey) {
        String base = config.getReportUrl();
        return base != null ? base + appKey : null;
    }
}
