/*
 * Turns activity lifecycle events into posted tasks rather than inline work: a foreground event
 * posts a start of the scheduler's loop, and a background event posts a stop, both through
 * TaskRunner.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class FrameSchedulerForegroundCallbacks implements ActivityCallbacks {
    final FrameSchedulerWatchLifecycleTask watchTask;

    FrameSchedulerForegroundCallbacks(FrameSchedulerWatchLifecycleTask outer) {
        this.watchTask = outer;
    }

    @Override
    public final void onActivityForeground(Activity activity) {
        TaskRunner.post(new FrameSchedulerForegroundStartTask(this));
    }

    @Override
    public final void onActivityBackground(Activity activity) {
        TaskRunner.post(new FrameSchedulerBackgroundStopTask(this));
    }
}
