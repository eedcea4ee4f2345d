/*
 * Passes a transport failure, with its event and message, to the callback held by the send
 * listener. The response listener posts it through TaskRunner.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ActivityTrackerSendFailureTask extends SafeRunnable {
    private TrackingEvent event;
    private String message;
    private ActivityTrackerSendResponseListener outer;

    ActivityTrackerSendFailureTask(ActivityTrackerSendResponseListener outer, TrackingEvent trackingEvent, String str) {
        this.outer = outer;
        this.event = trackingEvent;
        this.message = str;
    }

    @Override
    public final void execute() {
        this.outer.sendListener.callback.onFailure(this.event, this.message);
    }
}
