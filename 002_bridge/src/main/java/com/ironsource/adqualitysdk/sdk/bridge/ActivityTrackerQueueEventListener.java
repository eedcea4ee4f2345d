/*
 * Receives each generated event, records it in the event store, and then dispatches it to the
 * tracker together with a task that flushes events.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class ActivityTrackerQueueEventListener implements AsyncEventDispatcher.EventListener {
    final ActivityTracker tracker;

    ActivityTrackerQueueEventListener(ActivityTracker activityTracker) {
        this.tracker = activityTracker;
    }

    @Override
    public void onEventGenerated(JSONObject json) {
        ActivityTracker.getEventStore(this.tracker).record(json);
        ActivityTracker.dispatchEvent(this.tracker, json, new ActivityTrackerFlushEventsTask(this));
    }
}
