package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Builds one event on the dispatcher's thread: the standard fields, the SDK version and the event's data,
 * then hands it to the listener.
 */
final class AsyncEventDispatcher$3 extends SafeRunnable {
    private final AsyncEventDispatcher this$0;
    private final String val$sdkVersion;
    private final JSONObject val$data;
    private final JSONObject val$userSpecifiedFields;
    private final boolean val$includeToken;
    final AsyncEventDispatcher.EventListener val$listener;

    AsyncEventDispatcher$3(AsyncEventDispatcher dispatcher, String sdkVersion, JSONObject data, JSONObject userSpecifiedFields,
                           boolean includeToken, AsyncEventDispatcher.EventListener listener) {
        this.this$0 = dispatcher;
        this.val$sdkVersion = sdkVersion;
        this.val$data = data;
        this.val$userSpecifiedFields = userSpecifiedFields;
        this.val$includeToken = includeToken;
        this.val$listener = listener;
    }

    @Override
    public final void execute() throws Exception {
        JSONObject json = this$0.buildJson(val$userSpecifiedFields, val$includeToken, true, false);
        json.put(JsonConstants.SDK_VERSION, val$sdkVersion);
        if (val$data != null) {
            JsonUtils.merge(json, val$data, true);
        }
        AsyncEventDispatcher.incrementCounter(this$0);
        TaskRunner.execute(new AsyncEventDispatcher$3$2(this, json));
    }
}
