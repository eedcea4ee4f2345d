package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class TJPlacementData {
    private String placementName;
    private String url;
    private String httpResponse;

    public TJPlacementData(String placementName, String url, String httpResponse) {
        this.placementName = placementName;
        this.url = url;
        this.httpResponse = httpResponse;
    }

    public String getPlacementName() {
        return placementName;
    }

    public String getUrl() {
        return url;
    }

    public String getHttpResponse() {
        return httpResponse;
    }
}
