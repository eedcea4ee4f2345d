package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class ActivityTracker$4 implements AsyncEventDispatcher.EventListener {
    final ActivityTracker tracker;

    ActivityTracker$4(ActivityTracker activityTracker) {
        this.tracker = activityTracker;
    }

    @Override
    public void onEventGenerated(JSONObject jSONObject) {
        ActivityTracker.getEventStore(this.tracker).record(jSONObject);
        ActivityTracker.dispatchEvent(this.tracker, jSONObject, new ActivityTracker$4$5(this));
    }
}
