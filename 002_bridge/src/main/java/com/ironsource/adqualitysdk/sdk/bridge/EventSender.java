package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Posts a batch of events to the report server, on the calling (background) thread, and tells the listener
 * the answer or the failure.
 */
final class EventSender {
    final void sendEvent(String url, JSONObject body, ResponseListener listener) {
        TrackingEvent answer;
        try {
            answer = HttpClient.request(url, body.toString());
        } catch (Exception e) {
            listener.onFailure(null, String.valueOf(e));
            return;
        }
        try {
            listener.onResponse(answer);
        } catch (Exception e) {
            Logger.error(EventSender.class.getSimpleName(), String.valueOf(e), e);
        }
    }
}
