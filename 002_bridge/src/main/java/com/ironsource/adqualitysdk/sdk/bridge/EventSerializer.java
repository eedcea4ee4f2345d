package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * One line that describes a response, for the log.
 */
final class EventSerializer {
    private EventSerializer() {
    }

    static String serialize(TrackingEvent event) {
        return event.getStatus().getCode() + " " + event.getStatus().getMessage() + " " + event.getJson();
    }
}
