package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AsyncEventDispatcher$3$2 extends SafeRunnable {
    private JSONObject val$modifiedJson;
    private AsyncEventDispatcher$3 this$1;

    AsyncEventDispatcher$3$2(AsyncEventDispatcher$3 outer, JSONObject modifiedJson) {
        super();
        this.this$1 = outer;
        this.val$modifiedJson = modifiedJson;
    }

    @Override
    public final void execute() {
        this.this$1.val$listener.onEventGenerated(this.val$modifiedJson);
    }
}
