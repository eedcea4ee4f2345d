/*
 * Unlike the batch task, this passes the caller's user-specified fields to buildJson and sets the
 * third flag true. The SDK version is written before data is merged in with JsonUtils.merge. The
 * dispatcher's counter is bumped once per built event, before AsyncEventDispatcherDeliverEventTask
 * passes the JSON to the listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Builds one event on the dispatcher's thread: the standard fields, the SDK version and the event's data,
 * then hands it to the listener.
 */
final class AsyncEventDispatcherBuildEventTask extends SafeRunnable {
    private final AsyncEventDispatcher dispatcher;
    private final String sdkVersion;
    private final JSONObject data;
    private final JSONObject userSpecifiedFields;
    private final boolean includeToken;
    final AsyncEventDispatcher.EventListener listener;

    AsyncEventDispatcherBuildEventTask(AsyncEventDispatcher dispatcher, String sdkVersion, JSONObject data, JSONObject userSpecifiedFields,
                                      boolean includeToken, AsyncEventDispatcher.EventListener listener) {
        this.dispatcher = dispatcher;
        this.sdkVersion = sdkVersion;
        this.data = data;
        this.userSpecifiedFields = userSpecifiedFields;
        this.includeToken = includeToken;
        this.listener = listener;
    }

    @Override
    public final void execute() throws Exception {
        JSONObject json = dispatcher.buildJson(userSpecifiedFields, includeToken, true, false);
        json.put(JsonConstants.SDK_VERSION, sdkVersion);
        // Null data is allowed; the event then holds only the built fields and the SDK version.
        if (data != null) {
            JsonUtils.merge(json, data, true);
        }
        AsyncEventDispatcher.incrementCounter(dispatcher);
        TaskRunner.execute(new AsyncEventDispatcherDeliverEventTask(this, json));
    }
}
