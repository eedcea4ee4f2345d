package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Fetches remote content: a GET of the content server's address followed by the request's key.
 */
final class EventParser {
    private EventParser() {
    }

    static TrackingEvent parse(String key) throws Exception {
        String base = AdQualityCore.getInstance().getSdkConfig().getContentUrl();
        if (base == null) {
            return null;
        }
        return HttpClient.request(base + java.net.URLEncoder.encode(key, "UTF-8"), null);
    }

    static String getBody(TrackingEvent event) {
        return event.getJson();
    }
}
