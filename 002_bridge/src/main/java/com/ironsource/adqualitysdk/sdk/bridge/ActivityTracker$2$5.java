package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * An activity was paused: the pending events are sent now, while the app may still be left.
 */
final class ActivityTracker$2$5 extends SafeRunnable {
    private final ActivityTracker$2 outer;
    private final Activity activity;

    ActivityTracker$2$5(ActivityTracker$2 outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        this.outer.tracker.flush();
    }
}
