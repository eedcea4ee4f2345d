package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads up to limit stored records of the bridge's prefix back, then hands them to the callback on
 * the main thread.
 */
final class JsBridge$3 extends SafeRunnable {
    final JsBridge.ListCallback val$callback;
    private final JsBridge val$bridge;
    private final int val$limit;

    JsBridge$3(JsBridge bridge, int limit, JsBridge.ListCallback callback) {
        val$bridge = bridge;
        val$limit = limit;
        val$callback = callback;
    }

    @Override
    public final void execute() {
        List<EventRecord> records = new ArrayList<>();
        for (String value : val$bridge.dispatcher.getParams(val$bridge.withPrefix(""), val$limit).values()) {
            try {
                records.add(JsBridge.fromJson(new JSONObject(value)));
            } catch (JSONException e) {
                // a stored value that is not a record is left out
            }
        }
        TaskRunner.run(new JsBridge$3$1(this, records));
    }
}
