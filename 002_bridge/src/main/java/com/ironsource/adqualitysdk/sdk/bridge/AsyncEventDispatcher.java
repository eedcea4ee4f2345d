/*
 * Turns event data into JSON objects on a dedicated background thread and delivers them through an
 * EventListener. The constructor starts one HandlerThread, and postEvent and postEvents queue task
 * objects on its Handler, so all queued work runs one item at a time in posting order. buildJson
 * takes the superclass's JSON and adds timing fields, the event name and type, a counter and, when
 * requested, app information. The counter and index fields are shared with other classes through
 * static helpers, and every JSON key comes from one of the two private decoders.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.AnyThread;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds event {@link JSONObject}s on a background thread and passes them to an {@link EventListener}
 */
public final class AsyncEventDispatcher extends DeviceInfoCollector {

    /**
     * Character table read by decodeKeyedString, starting at its offset argument.
     */
    private static char[] decodeChars = new char[]{};

    /**
     * XOR constant that decodeString applies to every character; it is truncated to 16 bits by the
     * char cast.
     */
    private static long decodeKey = 8120460044130060946L;

    /**
     * XOR constant that decodeKeyedString multiplies by each character position.
     */
    private static long decodeSalt = -6478126046702780720L;

    /**
     * Bound to the worker thread's looper, so everything posted here runs on that single thread in
     * FIFO order.
     */
    private Handler handler;

    private int eventType;
    /**
     * Starts at 0; getCounter reports 0 as 1, and incrementCounter returns the value before adding
     * one.
     */
    int counter;
    /**
     * Starts at 1 and is read or advanced only through getIndex and incrementIndex.
     */
    int index;
    private String eventName;

    AsyncEventDispatcher(Context context, DeviceInfo deviceInfo, int eventType, String eventName, long sessionStartTime) {
        super(context, deviceInfo, sessionStartTime);
        this.eventType = eventType;
        this.counter = 0;
        this.index = 1;
        this.eventName = eventName;
        // The thread is started before getLooper is called, because a HandlerThread only has a
        // looper once it is running.
        HandlerThread workerThread = new HandlerThread(decodeString("", 37950 - TextUtils.indexOf("", '0', 0)).intern());
        workerThread.start();
        this.handler = new Handler(workerThread.getLooper());
    }

    /**
     * Maps the initial 0 to 1, so the counter written into the JSON is never 0.
     */
    private int getCounter() {
        return this.counter == 0 ? 1 : this.counter;
    }

    /**
     * Only queues the task and returns at once; the JSON is built later on the worker thread. The
     * synchronized modifier uses the same monitor as addDeviceInfo.
     */
    public final synchronized void postEvent(final String sdkVersion, final JSONObject data, final JSONObject userSpecifiedFields, final boolean includeToken,
                                             final EventListener listener) {
        handler.post(new AsyncEventDispatcherBuildEventTask(this, sdkVersion, data, userSpecifiedFields, includeToken, listener));
    }

    /**
     * Batch version of postEvent; unlike postEvent, it is not synchronized.
     */
    public final void postEvents(final JSONArray data, final boolean includeToken, final EventListener listener) {
        handler.post(new AsyncEventDispatcherBuildBatchTask(this, includeToken, data, listener));
    }

    @Override
    @AnyThread
    public final JSONObject buildJson(JSONObject userSpecifiedFields, boolean addToken, boolean addMediationFields, boolean addDebugAttributes) throws JSONException {
        long currentTime;
        long uptimeSinceBoot;

        // Reads wall-clock time and uptime together under the lock, so both values describe the
        // same moment.
        synchronized (this) {
            currentTime = MiscUtils.currentTimeMillis();
            uptimeSinceBoot = MiscUtils.elapsedRealtimeMillis();
        }

        JSONObject asJson = super.buildJson(userSpecifiedFields, addToken, addMediationFields, addDebugAttributes);
        try {
            // optLong gives 0 when the field is missing or not numeric. The field is removed so it
            // is not sent under that key.
            long initTime = asJson.optLong(StringConstants.stringConstant06);
            asJson.remove(StringConstants.stringConstant06);
            long startTime;
            // A value of 0 means no earlier time was recorded, so the current readings serve as
            // both the start wall time and the start uptime.
            if (initTime == 0) {
                initTime = currentTime;
                startTime = uptimeSinceBoot;
            } else {
                // Converts the recorded wall time into uptime. For example, uptime 60000, now
                // 10000 and initTime 4000 give 60000 - 6000 = 54000.
                startTime = uptimeSinceBoot - (currentTime - initTime);

                // Only on this branch are the current wall time and uptime added as separate
                // fields, next to the derived start values.
                asJson.put(decodeKeyedString((char) (38005 + Color.red(0)), 3 + KeyEvent.normalizeMetaState(0), android.os.Process.getThreadPriority(0) + 20 >> 6).intern(), currentTime);
                asJson.put(decodeKeyedString((char) (44972 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 3 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 3 + KeyEvent.getDeadChar(0, 0)).intern(),
                        uptimeSinceBoot);
            }
            // initTime and startTime are written on both branches.
            asJson.put(decodeString("", 12569 - KeyEvent.normalizeMetaState(0)).intern(), initTime);
            asJson.put(decodeKeyedString((char) (1930 + Color.blue(0)), 3 + TextUtils.indexOf("", '0', 0), 54 - AndroidCharacter.getMirror('0')).intern(), startTime);
            asJson.put(decodeString("", 29269 + (ViewConfiguration.getTapTimeout() >> 16)).intern(), this.eventName);
            asJson.put(decodeKeyedString((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 3 - View.getDefaultSize(0, 0), 7 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), this.eventType);
            // Written through getCounter, so a counter still at 0 appears as 1.
            asJson.put(decodeKeyedString((char) (43826 - (ViewConfiguration.getTouchSlop() >> 8)), 3 + (TypedValue.complexToFloat(0) > 0.0f ? 1 : TypedValue.complexToFloat(0) == 0.0f ? 0 : -1), 11 + (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), getCounter());

            // Adds a boolean flag set to true only while the shared config reports itself enabled.
            // Otherwise the key is left out.
            if (AdQualityConfig.getInstance().isEnabled()) {
                asJson.put(decodeKeyedString((char)
                        (AudioTrack.getMinVolume() > 0 ?
                                1 : AudioTrack.getMinVolume() == 0 ?
                                0 : -1), 4 - Color.red(0), 14 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), true);
            }
            // App information is added only when mediation fields are requested.
            if (addMediationFields) {
                addDeviceInfo(asJson);
            }
        } catch (JSONException ex) {
            // A JSON failure is logged, not thrown, and the object is returned with whatever
            // fields were already written.
            Logger.error(decodeString("", 37951 - TextUtils.indexOf("", "", 0)).intern(),
                    decodeKeyedString((char) (TypedValue.complexToFloat(0) > 0.0f ? 1 : TypedValue.complexToFloat(0) == 0.0f ? 0 : -1), 24 +
                            (ViewConfiguration.getKeyRepeatDelay() >> 16), 18 -
                            +(TypedValue.complexToFraction(0,
                                    0.0f,
                                    0.0f) > 0 ?
                                    1 : TypedValue.complexToFraction(0,
                                    0.0f,
                                    0.0f) == 0 ?
                                    0 : -1)).intern(), ex);
        }
        return asJson;
    }

    /**
     * Adds app and device info from {@link TouchTracker#getLastTouch()} to the resulting JSON object
     *
     * @param json result JSON object
     */
    private synchronized void addDeviceInfo(JSONObject json) {
        // All app details come from the HostAppInfo singleton.
        HostAppInfo appInfo = HostAppInfo.getInstance();
        JSONObject appJson = JsonUtils.buildAppInfo(appInfo.getContext(),
                appInfo.getPackageName(),
                appInfo.getVersionName(),
                appInfo.getInstallerId());
        try {
            // The app info is nested as a single JSON object under one key rather than merged into
            // the top-level object.
            json.put(decodeKeyedString((char) (38887 - View.MeasureSpec.getMode(0)), 10 -
                            (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)
                    , 90 - AndroidCharacter.getMirror('0')).intern(),
                    appJson);
        } catch (JSONException ex) {
            // The error is logged and the result object is left without the app info.
            Logger.error(decodeString("", 37951 - (ViewConfiguration.getTouchSlop() >> 8)).intern(),
                    decodeKeyedString((char) (53706 - View.MeasureSpec.getSize(0)), 31 +
                                    (ExpandableListView.getPackedPositionForChild(0, 0) < 0 ?
                                            -1 : ExpandableListView.getPackedPositionForChild(0, 0) == 0 ?
                                            0 : 1)
                            , 51 +
                            (TypedValue.complexToFraction(0,
                                    0.0f,
                                    0.0f) > 0 ?
                                    1 : TypedValue.complexToFraction(0,
                                    0.0f,
                                    0.0f) == 0 ?
                                    0 : -1)).intern(), ex);
        }
    }

    /**
     * Returns the current counter and increments it afterwards.
     */
    static int incrementCounter(AsyncEventDispatcher dispatcher) {
        // Post-increment: the first call returns 0 and leaves the counter at 1.
        return dispatcher.counter++;
    }

    /**
     * Static accessor that lets other classes in the package read the field through the
     * dispatcher.
     */
    static int getIndex(AsyncEventDispatcher dispatcher) {
        return dispatcher.index;
    }

    /**
     * Returns the current index and increments it afterwards.
     */
    static int incrementIndex(AsyncEventDispatcher dispatcher) {
        // Post-increment: the first call returns 1 and leaves the index at 2.
        return dispatcher.index++;
    }

    /**
     * Callback that receives each JSON object the dispatcher generates.
     */
    public interface EventListener {

        /**
         * Called with the generated event
         *
         * @param standardParams json object containing event data (see {@link AsyncEventDispatcher#buildJson(JSONObject, boolean, boolean, boolean)})
         */
        void onEventGenerated(JSONObject standardParams);
    }

    /**
     * The result depends only on the input text and the key; the key is supplied by the caller.
     */
    private static String decodeString(String encoded, int key) {
        char[] input = encoded != null ? encoded.toCharArray() : null;

        // The key and the loop position are shared static fields in DecodeState, so the lock keeps
        // two callers from overwriting each other's values.
        synchronized (DecodeState.lock) {
            DecodeState.key = key;
            char output[] = new char[input.length];

            for (DecodeState.x = 0; DecodeState.x < input.length; DecodeState.x++) {
                // Each output character is the input character XORed with position times key and
                // with decodeKey, then truncated to 16 bits.
                output[DecodeState.x] = (char) (input[DecodeState.x] ^ DecodeState.x * DecodeState.key ^ decodeKey);
            }

            return new String(output);
        }
    }

    /**
     * Reads len characters of decodeChars, starting at offset, and decodes them using the key
     * character.
     */
    private static String decodeKeyedString(char key, int len, int offset) {
        synchronized (DecodeState3.lock) {
            char output[] = new char[len];

            for (DecodeState3.x = 0; DecodeState3.x < len; DecodeState3.x++) {
                // Same scheme as decodeString, but it uses decodeSalt and the key character, with
                // the loop position held in DecodeState3 under its own lock.
                output[DecodeState3.x] = (char) (decodeChars[offset + DecodeState3.x] ^ DecodeState3.x * decodeSalt ^ key);
            }

            return new String(output);
        }
    }
}
