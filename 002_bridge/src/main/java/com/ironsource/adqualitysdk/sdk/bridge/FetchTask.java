/*
 * Handles one content fetch in the background. doInBackground unpacks the four arguments queued by
 * AdContentLoader.performRequest and passes them to handleResponse. For a status-200 response,
 * parseContent turns the body into content, which is either the body itself or decrypted fields.
 * Content that is encodable and non-empty is stored under the store key and then delivered through
 * CallbackDispatcher. Whenever the host's app cache is not alive, the request goes to a
 * RetryCallback that reruns performRequest once the cache reports ready. Certain failure statuses
 * reissue the request through requestContent, and other errors go to ErrorReporter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.net.HttpURLConnection;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background task responsible for fetching and processing ad content.
 * Executes the request asynchronously, validates the response
 * and stores the content.
 */
final class FetchTask extends AsyncTask<Object, Object, Object> {
    /**
     * Owning loader, used for its cache, its host's app cache, and for reissuing or retrying
     * requests.
     */
    final AdContentLoader loader;

    /**
     * Mixed into every output character by decodeChars.
     */
    static private long xorKey;
    static private int[] keyTable;
    /**
     * Both counters are rewritten modulo 128, so they stay in 0..127.
     */
    static private int counterA = 0;
    static private int counterB = 1;

    static {
        xorKey = -2648442345803510149L;
        keyTable = new int[] {};
    }

    FetchTask(AdContentLoader loader) {
        this.loader = loader;
    }

    /**
     * Any Exception from handleResponse is reported and swallowed; this method returns null on
     * every path.
     */
    @Override
    protected final Object doInBackground(Object... p) {
        int seedbValue = counterB + 13;
        counterA = seedbValue % 128;

        try {
            handleResponse((String) p[0], (AdapterInfo) p[1], (String) p[2], (ResponseCallback) p[3]);
        } catch (Exception e) {
            // For a process id below 4194304 the shift gives 0, so the first length argument is 1.
            ErrorReporter.report(decodeChars("", 1 + (android.os.Process.myPid() >> 22)).intern(),
                    decodeInts(new int[] {}, 34 + android.os.Process.getGidForName("")).intern(), e, false);
            return null;
        }

        seedbValue = counterA + 89;
        counterB = seedbValue % 128;
        return null;
    }

    private void handleResponse(String key, AdapterInfo request, String value, ResponseCallback callback) {
        // Checked before parsing, so a dead app cache leads to a later retry instead of a fetch
        // result.
        if (!loader.host.getAppCache().isAlive()) {
            deferUntilReady(request, callback);
            int seedbValue = counterA + 125;
            counterB = seedbValue % 128;
            return;
        }

        Exception error;
        try {
            // May yield null; the 200 check tests for null before reading the status.
            TrackingEvent im = EventParser.parse(key);

            // if status is a success, load it
            if (im != null && im.getStatus().getCode() == HttpURLConnection.HTTP_OK) {
                int seedbValue = counterA + 31;
                counterB = seedbValue % 128;

                String content = parseContent(EventParser.getBody(im));
                float length = PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is 0, so the charset name takes length 8. Content the
                // charset cannot encode is reported with the task key and is neither stored nor
                // delivered.
                if (!Charset.forName(decodeInts(new int[] {}, 8 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())
                        .newEncoder().canEncode(content)) {
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    ErrorReporter.report(decodeChars("", -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(),
                            decodeChars("", 1 - View.MeasureSpec.getSize(0)).intern() + key
                                    + decodeInts(new int[] {}, 23 - Color.argb(0, 0, 0, 0)).intern(), null, false);
                    return;
                }
                // Empty content is dropped silently: it is not stored, not delivered and not
                // reported.
                if (!TextUtils.isEmpty(content)) {
                    // The store write happens before the dispatch, so content is already in the
                    // store when delivery is queued.
                    loader.cache.put(value, content);
                    CallbackDispatcher.dispatch(new DeliverContentTask(callback, value, content));
                }
                return;
            }

            // A non-200 response with a dead cache is deferred rather than reissued.
            if (!loader.host.getAppCache().isAlive()) {
                deferUntilReady(request, callback);
                return;
            }

            // A 403 always continues to the reissue check. Any other code continues only if it
            // equals the alternative picked by the parity of counterA + 53, and returns otherwise.
            if (im.getStatus().getCode() != 403) {
                int seedbValue = counterA + 53;
                counterB = seedbValue % 128;
                if (seedbValue % 2 == 0) {
                    if (im.getStatus().getCode() != 27491) {
                        return;
                    }
                } else if (im.getStatus().getCode() != 404) {
                    return;
                }
            }

            // re-issue the request for matching keys
            if (key.contains(decodeInts(new int[] {}, 4 + View.combineMeasuredStates(0, 0)).intern())) {
                request.markDelivered();
                loader.requestContent(request, callback);
            }
            return;
        } catch (Exception e) {
            error = e;
        }

        // Even after an exception, a dead cache leads to a retry rather than a report.
        if (!loader.host.getAppCache().isAlive()) {
            deferUntilReady(request, callback);
            return;
        }

        // normalizeMetaState(0) and Color.argb(0, 0, 0, 0) are both 0, so both lengths are 1.
        ErrorReporter.report(decodeChars("", 1 + KeyEvent.normalizeMetaState(0)).intern(),
                decodeChars("", 1 - Color.argb(0, 0, 0, 0)).intern() + key, error, false);
    }

    /**
     * Throws JSONException when the body is not a JSON object. optString gives "" for a missing
     * field, so a body without the key field is returned unchanged.
     */
    private static String parseContent(String data) throws JSONException {
        JSONObject json = new JSONObject(data);
        String eck = json.optString(decodeChars("", 1 + (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());

        // plain content is returned unchanged
        if (TextUtils.isEmpty(eck)) {
            int seedbValue = counterB + 59;
            counterA = seedbValue % 128;
            if (seedbValue % 2 != 0) {
                int x = 6 / 0;
            }
            return data;
        }

        String iv = json.optString(decodeChars("", 1 + (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // getZoomControlsTimeout is positive, so the sign gives length 1.
        String encData = json.optString(decodeChars("",
                zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern());

        // The key, separator, IV and data go to MiscUtils.decrypt, whose result becomes the
        // content.
        return MiscUtils.decrypt(eck, AdContentLoader.keySeparator, iv, encData);
    }

    /**
     * Each deferral registers a new RetryCallback, which unregisters itself and calls
     * performRequest once.
     */
    private void deferUntilReady(AdapterInfo request, ResponseCallback callback) {
        loader.host.getAppCache().whenReady(new RetryCallback(this, request, callback));

        int seedbValue = counterB + 41;
        counterA = seedbValue % 128;
    }

    /**
     * Permutes the input with CharPermuter, then XORs each char from index 4 onward with out[index
     * % 4] and with (index - 4) * xorKey cut to a char. For example, index 6 uses out[2] and 2 *
     * xorKey. The first four chars are dropped from the result. The shared CharPermuter indices
     * require its lock.
     */
    static private String decodeChars(String start, int tabkeSeek) {
        char[] input = start != null ? start.toCharArray() : null;

        synchronized (CharPermuter.LOCK) {
            char[] out = CharPermuter.permute(xorKey, input, tabkeSeek);
            CharPermuter.firstIndex = 4;
            while (CharPermuter.firstIndex < out.length) {
                CharPermuter.secondIndex = CharPermuter.firstIndex - 4;
                out[CharPermuter.firstIndex] = (char) (out[CharPermuter.firstIndex]
                        ^ out[CharPermuter.firstIndex % 4]
                        ^ CharPermuter.secondIndex * xorKey);
                CharPermuter.firstIndex++;
            }
            return new String(out, 4, out.length - 4);
        }
    }

    /**
     * Reads the input as int pairs, so in.length must be even. Each pair is split into 16-bit
     * halves and run through 16 rounds of a Feistel network keyed by a clone of keyTable, with a
     * final swap and whitening from keys[16] and keys[17]. The result keeps the first tabkeSeek
     * chars, so tabkeSeek must not exceed 2 * in.length.
     */
    static private String decodeInts(int[] in, int tabkeSeek) {
        synchronized (DecodeKeys.lock) {
            char[] temp = new char[4];
            char[] result = new char[in.length << 1];
            int[] keys = keyTable.clone();

            DecodeKeys.seedA = 0;
            while (DecodeKeys.seedA < in.length) {
                temp[0] = (char) (in[DecodeKeys.seedA] >> 16);
                temp[1] = (char) in[DecodeKeys.seedA];
                temp[2] = (char) (in[DecodeKeys.seedA + 1] >> 16);
                temp[3] = (char) in[DecodeKeys.seedA + 1];
                DecodeKeys.seedB = (temp[0] << 16) + temp[1];
                DecodeKeys.seedC = (temp[2] << 16) + temp[3];
                // Reversing the clone before the rounds and again after leaves it in its original
                // order for the next block, while keyTable itself is never touched.
                DecodeKeys.reverse(keys);
                for (int ck = 0; ck < 16; ck++) {
                    DecodeKeys.seedC = DecodeKeys.lookupMix(DecodeKeys.seedB ^= keys[ck]) ^ DecodeKeys.seedC;
                    int swap = DecodeKeys.seedB;
                    DecodeKeys.seedB = DecodeKeys.seedC;
                    DecodeKeys.seedC = swap;
                }
                int swap = DecodeKeys.seedB;
                DecodeKeys.seedB = DecodeKeys.seedC;
                DecodeKeys.seedC = swap;
                DecodeKeys.seedC = swap ^ keys[16];
                DecodeKeys.seedB ^= keys[17];
                int[] block = {DecodeKeys.seedB, DecodeKeys.seedC};
                temp[0] = (char) (DecodeKeys.seedB >>> 16);
                temp[1] = (char) DecodeKeys.seedB;
                temp[2] = (char) (DecodeKeys.seedC >>> 16);
                temp[3] = (char) DecodeKeys.seedC;
                DecodeKeys.reverse(keys);
                result[DecodeKeys.seedA << 1] = temp[0];
                result[(DecodeKeys.seedA << 1) + 1] = temp[1];
                result[(DecodeKeys.seedA << 1) + 2] = temp[2];
                result[(DecodeKeys.seedA << 1) + 3] = temp[3];
                // Each pair writes four chars at index seedA * 2, so advancing seedA by 2 moves
                // the write position by 4.
                DecodeKeys.seedA += 2;
            }

            return new String(result, 0, tabkeSeek);
        }
    }
}
