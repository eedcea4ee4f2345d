package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads up to limit stored records of the bridge's prefix back, then hands them to the callback on
 * the main thread.
 */
final class JsBridgeLoadItemsTask extends SafeRunnable {
    final JsBridge.ListCallback callback;
    private final JsBridge bridge;
    private final int limit;

    JsBridgeLoadItemsTask(JsBridge bridge, int limit, JsBridge.ListCallback callback) {
        this.bridge = bridge;
        this.limit = limit;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        List<EventRecord> records = new ArrayList<>();
        for (String value : bridge.dispatcher.getParams(bridge.withPrefix(""), limit).values()) {
            try {
                records.add(JsBridge.fromJson(new JSONObject(value)));
            } catch (JSONException e) {
                // a stored value that is not a record is left out
            }
        }
        TaskRunner.run(new JsBridgeItemsResultTask(this, records));
    }
}
