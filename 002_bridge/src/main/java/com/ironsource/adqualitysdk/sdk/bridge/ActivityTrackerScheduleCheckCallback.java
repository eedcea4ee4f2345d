/*
 * Reacts to a bridge result by replacing all pending work on the tracker's handler with one check
 * task. The task runs at once if the tracker reports ready for the result code or if this callback
 * was built as immediate; otherwise it runs after the tracker's retry delay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ActivityTrackerScheduleCheckCallback implements JsBridge.ResultCallback {
    private boolean immediate;
    final ActivityTracker tracker;

    ActivityTrackerScheduleCheckCallback(ActivityTracker tracker, boolean immediate) {
        this.tracker = tracker;
        this.immediate = immediate;
    }

    @Override
    public final void onResult(int resultCode) {
        // Clearing everything first leaves only the check posted below on the handler.
        ActivityTracker.getHandler(this.tracker).removeCallbacksAndMessages(null);
        long delay = ActivityTracker.isReady(this.tracker, resultCode) || this.immediate ? 0L : ActivityTracker.getRetryDelay(this.tracker);
        ActivityTracker.getHandler(this.tracker).postDelayed(new ActivityTrackerPerformCheckTask(this), delay);
    }
}
