package com.ironsource.adqualitysdk.sdk.bridge;

final class ActivityTracker$4$5 extends SafeRunnable {
    private ActivityTracker$4 outer;

    ActivityTracker$4$5(ActivityTracker$4 activityTracker$4) {
        this.outer = activityTracker$4;
    }

    @Override
    public final void execute() {
        ActivityTracker.flushEvents(this.outer.tracker);
    }
}
