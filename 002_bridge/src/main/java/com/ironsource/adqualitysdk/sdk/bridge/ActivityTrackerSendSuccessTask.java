/*
 * Hands the successful response event to the callback held by the send listener. It is posted
 * through TaskRunner after the sent records have been stored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

final class ActivityTrackerSendSuccessTask extends SafeRunnable {
    private TrackingEvent event;
    private ActivityTrackerSendResponseListener outer;

    ActivityTrackerSendSuccessTask(ActivityTrackerSendResponseListener outer, TrackingEvent trackingEvent) {
        this.outer = outer;
        this.event = trackingEvent;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        this.outer.sendListener.callback.onResponse(this.event);
    }
}
