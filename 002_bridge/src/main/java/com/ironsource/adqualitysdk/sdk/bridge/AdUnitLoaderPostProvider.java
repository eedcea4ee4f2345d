package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * The POST of AdUnitLoader.loadAd: sends the JSON to the caller's URL and answers with the response.
 */
final class AdUnitLoaderPostProvider implements AdUnitLoader.ResultProvider {
    private final JSONObject data;
    private final String url;

    AdUnitLoaderPostProvider(JSONObject data, String url) {
        this.data = data;
        this.url = url;
    }

    @Override
    public final TrackingEvent getResult() {
        try {
            return HttpClient.request(url, data.toString());
        } catch (Exception e) {
            Logger.warn(HttpClient.class.getSimpleName(), e.toString());
            return null;
        }
    }
}
