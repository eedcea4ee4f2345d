package com.vungle.ads.internal.model;

/**
 * Stand-in for the Vungle SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class AdPayload {
    private final String eventId;

    public AdPayload(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public static class AdUnit {
        private final String id;
        private final String adMarkup;

        public AdUnit(String id, String adMarkup) {
            this.id = id;
            this.adMarkup = adMarkup;
        }

        public String getId() {
            return id;
        }

        public String getAdMarkup() {
            return adMarkup;
        }
    }

    public static class CacheableReplacement {
        private final String url;

        public CacheableReplacement(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
