package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AsyncEventDispatcher$5$5 extends SafeRunnable {
    private JSONObject val$asJson;
    private AsyncEventDispatcher$5 this$1;

    AsyncEventDispatcher$5$5(AsyncEventDispatcher$5 outer, JSONObject asJson) {
        super();
        this.this$1 = outer;
        this.val$asJson = asJson;
    }

    @Override
    public final void execute() {
        this.this$1.val$listener.onEventGenerated(this.val$asJson);
    }
}
