/*
 * Records a generated event in the event store and sends it to the URL the tracker's builder makes
 * from the app key. The events, pending records and callback held here are read later by the
 * response listener it passes along.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ActivityTrackerSendEventListener implements AsyncEventDispatcher.EventListener {
    final JSONArray events;
    final List pending;
    final ResponseListener callback;
    final ActivityTracker tracker;

    ActivityTrackerSendEventListener(ActivityTracker activityTracker, JSONArray jSONArray, List list, ResponseListener responseListener) {
        this.tracker = activityTracker;
        this.events = jSONArray;
        this.pending = list;
        this.callback = responseListener;
    }

    @Override
    public void onEventGenerated(JSONObject json) {
        ActivityTracker.getEventStore(this.tracker).record(json);
        ActivityTracker.getDispatcher(this.tracker).sendEvent(ActivityTracker.getBuilder(this.tracker).getUrl(ActivityTracker.getAppKey(this.tracker)), json, new ActivityTrackerSendResponseListener(this));
    }
}
