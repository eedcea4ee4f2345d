/*
 * Task that, when run, makes the tracker flush its queued events; the queue listener builds one
 * for each dispatched event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ActivityTrackerFlushEventsTask extends SafeRunnable {
    private ActivityTrackerQueueEventListener outer;

    ActivityTrackerFlushEventsTask(ActivityTrackerQueueEventListener outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        ActivityTracker.flushEvents(this.outer.tracker);
    }
}
