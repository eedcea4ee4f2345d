/*
 * Final step of the batch path: passes the JSON built by AsyncEventDispatcherBuildBatchTask to
 * that task's listener through onEventGenerated, once TaskRunner.execute runs it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AsyncEventDispatcherDeliverBatchTask extends SafeRunnable {
    private JSONObject asJson;
    private AsyncEventDispatcherBuildBatchTask buildTask;

    AsyncEventDispatcherDeliverBatchTask(AsyncEventDispatcherBuildBatchTask outer, JSONObject asJson) {
        super();
        this.buildTask = outer;
        this.asJson = asJson;
    }

    @Override
    public final void execute() {
        this.buildTask.listener.onEventGenerated(this.asJson);
    }
}
