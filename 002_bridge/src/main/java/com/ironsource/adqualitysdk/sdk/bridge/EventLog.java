package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Where ActivityTracker records each event JSON it builds or delivers: handed to the app's in-app event
 * receiver, when the SDK has one.
 */
final class EventLog {
    private volatile EventReceiver receiver;

    final void setReceiver(EventReceiver receiver) {
        this.receiver = receiver;
    }

    final void record(JSONObject json) {
        EventReceiver current = receiver;
        if (current != null) {
            current.onEventReceived(json);
        }
    }
}
