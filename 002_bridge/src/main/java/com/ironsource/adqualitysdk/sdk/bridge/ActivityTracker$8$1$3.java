package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

final class ActivityTracker$8$1$3 extends SafeRunnable {
    private TrackingEvent event;
    private ActivityTracker$8$1 outer;

    ActivityTracker$8$1$3(ActivityTracker$8$1 activityTracker$8$1, TrackingEvent trackingEvent) {
        this.outer = activityTracker$8$1;
        this.event = trackingEvent;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        this.outer.this$0.callback.onResponse(this.event);
    }
}
