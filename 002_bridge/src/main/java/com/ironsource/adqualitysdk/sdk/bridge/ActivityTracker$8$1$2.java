package com.ironsource.adqualitysdk.sdk.bridge;

final class ActivityTracker$8$1$2 extends SafeRunnable {
    private TrackingEvent event;
    private String message;
    private ActivityTracker$8$1 outer;

    ActivityTracker$8$1$2(ActivityTracker$8$1 activityTracker$8$1, TrackingEvent trackingEvent, String str) {
        this.outer = activityTracker$8$1;
        this.event = trackingEvent;
        this.message = str;
    }

    @Override
    public final void execute() {
        this.outer.this$0.callback.onFailure(this.event, this.message);
    }
}
