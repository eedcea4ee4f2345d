package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class ActivityTrackerQueueEventListener implements AsyncEventDispatcher.EventListener {
    final ActivityTracker tracker;

    ActivityTrackerQueueEventListener(ActivityTracker activityTracker) {
        this.tracker = activityTracker;
    }

    @Override
    public void onEventGenerated(JSONObject jSONObject) {
        ActivityTracker.getEventStore(this.tracker).record(jSONObject);
        ActivityTracker.dispatchEvent(this.tracker, jSONObject, new ActivityTrackerFlushEventsTask(this));
    }
}
