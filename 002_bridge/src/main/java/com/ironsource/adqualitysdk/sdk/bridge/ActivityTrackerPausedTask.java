package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * An activity was paused: the pending events are sent now, while the app may still be left.
 */
final class ActivityTrackerPausedTask extends SafeRunnable {
    private final ActivityTrackerLifecycleCallbacks outer;
    private final Activity activity;

    ActivityTrackerPausedTask(ActivityTrackerLifecycleCallbacks outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        this.outer.tracker.flush();
    }
}
