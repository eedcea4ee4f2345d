package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reads up to limit stored records on the store's thread and hands them to the callback. A record is stored
 * under prefix + its id, as its toJson(): the id comes back from the store key, the payload is the object
 * that the stored JSON holds.
 */
final class JsBridge$3 extends SafeRunnable {
    private final JsBridge bridge;
    private final int limit;
    final JsBridge.ListCallback val$callback;

    JsBridge$3(JsBridge bridge, int limit, JsBridge.ListCallback callback) {
        this.bridge = bridge;
        this.limit = limit;
        this.val$callback = callback;
    }

    @Override
    public final void execute() throws Exception {
        String prefix = bridge.withPrefix("");
        List<EventRecord> records = new ArrayList<>();
        for (Map.Entry<String, String> entry : bridge.dispatcher.getParams(prefix, limit).entrySet()) {
            JSONObject stored = new JSONObject(entry.getValue());
            for (Iterator<String> keys = stored.keys(); keys.hasNext(); ) {
                Object value = stored.get(keys.next());
                if (value instanceof JSONObject) {
                    records.add(new EventRecord((JSONObject) value, entry.getKey().substring(prefix.length())));
                }
            }
        }
        TaskRunner.run(new JsBridge$3$1(this, records));
    }
}
