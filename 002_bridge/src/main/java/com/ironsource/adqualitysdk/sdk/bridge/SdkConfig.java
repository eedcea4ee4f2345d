package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

/**
 * The SDK's own settings: its placement id, version and the addresses of its config, report and content
 * servers. The product's addresses are hidden and not in the project, so they start empty; a setting of the
 * app or a test points them at a server.
 */
public final class SdkConfig {
    private String placementId;
    private String configUrl;
    private String reportUrl;
    private String contentUrl;

    public final String getPlacementId() {
        return placementId;
    }

    public final String getSdkVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }

    public final String getConfigUrl() {
        return configUrl;
    }

    public final String getReportUrl() {
        return reportUrl;
    }

    public final String getContentUrl() {
        return contentUrl;
    }

    public final void setServers(String placementId, String configUrl, String reportUrl, String contentUrl) {
        this.placementId = placementId;
        this.configUrl = configUrl;
        this.reportUrl = reportUrl;
        this.contentUrl = contentUrl;
    }
}
