/*
 * Final step of the single-event path: hands the merged event JSON to the build task's listener
 * through onEventGenerated, the same callback the batch path uses.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AsyncEventDispatcherDeliverEventTask extends SafeRunnable {
    private JSONObject modifiedJson;
    private AsyncEventDispatcherBuildEventTask buildTask;

    AsyncEventDispatcherDeliverEventTask(AsyncEventDispatcherBuildEventTask outer, JSONObject modifiedJson) {
        super();
        this.buildTask = outer;
        this.modifiedJson = modifiedJson;
    }

    @Override
    public final void execute() {
        this.buildTask.listener.onEventGenerated(this.modifiedJson);
    }
}
