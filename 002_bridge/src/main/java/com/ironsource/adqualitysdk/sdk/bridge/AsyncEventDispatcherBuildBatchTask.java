/*
 * Builds one batch message from a JSON array of events and hands it to the listener. execute asks
 * the dispatcher for base JSON via buildJson, adds the array under a key produced by decodeString,
 * and passes the result to AsyncEventDispatcherDeliverBatchTask through TaskRunner.execute.
 * decodeString keeps its loop index in PairDecodeState and holds that class's lock while using it,
 * so calls from different threads do not interleave.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AsyncEventDispatcherBuildBatchTask extends SafeRunnable {
    private boolean includeToken;
    private JSONArray data;
    final AsyncEventDispatcher.EventListener listener;
    private AsyncEventDispatcher dispatcher;
    private static char keyD = '\u24f8';private static char keyB = '\u6581';private static char keyA = '\u14e4';private static char keyC = '\u9ec7';private static int stepIndex = 0;private static int sequenceIndex = 1;

    AsyncEventDispatcherBuildBatchTask(AsyncEventDispatcher dispatcher, boolean includeToken, JSONArray data, AsyncEventDispatcher.EventListener listener) {
        super();
        this.dispatcher = dispatcher;
        this.includeToken = includeToken;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public final void execute() throws Exception {
        int step = stepIndex + 37;
        sequenceIndex = step % 128;
        if (step % 2 == 0) {
        }

        // Unlike the single-event path, no user-specified fields are passed here and the third
        // flag is false.
        JSONObject json = this.dispatcher.buildJson(null, this.includeToken, false, false);
        l1:
        {
            try {
                json.put(decodeString("", 6 + View.combineMeasuredStates(0, 0)).intern(), this.data);
            } catch (JSONException ex) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Logger.error(decodeString("", 22 + (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1))).intern(), decodeString("", 24 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), ex);
                break l1;
            }

            int nextStep = sequenceIndex + 81;
            stepIndex = nextStep % 128;
            switch (nextStep % 2 != 0 ? 0 : 1) {
                case 0:
                    int product = 5 * 5;
                    break;
                default:
            }
        }

        TaskRunner.execute(new AsyncEventDispatcherDeliverBatchTask(this, json));
    }

    /**
     * Works through the input two chars at a time, running 16 rounds on each pair that mix in the
     * four static key chars. A delta starts at 58224 and drops by 40503 each round, and the char
     * arithmetic wraps modulo 65536. Only the first length chars of the output are kept.
     */
    private static String decodeString(String encoded, int length) {
        char[] input = encoded != null ? encoded.toCharArray() : null;

        synchronized (PairDecodeState.lock) {
            char[] output = new char[input.length];
            PairDecodeState.x = 0;
            char[] pair = new char[2];

            while (PairDecodeState.x < input.length) {
                pair[0] = input[PairDecodeState.x];
                pair[1] = input[PairDecodeState.x + 1];
                int delta = 58224;

                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + delta ^ (pair[0] << 4) + keyA ^ (pair[0] >>> 5) + keyC;
                    pair[0] -= pair[1] + delta ^ (pair[1] << 4) + keyD ^ (pair[1] >>> 5) + keyB;
                    delta -= 40503;
                }

                output[PairDecodeState.x] = pair[0];
                output[PairDecodeState.x + 1] = pair[1];
                PairDecodeState.x += 2;
            }

            return new String(output, 0, length);
        }
    }
}
