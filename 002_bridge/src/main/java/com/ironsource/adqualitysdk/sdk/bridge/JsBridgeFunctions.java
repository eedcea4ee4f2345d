/*
 * Exposes static bridge functions that a script evaluator calls to read host state: session
 * fields, the Android context and activity, SDK configuration and version, test-mode flags, the
 * last recorded touch, and a payload JSON. It also forwards messages, events and log lines, and
 * schedules callbacks on the evaluator. Most methods take an EvalState and read from it, or read
 * from a process-wide singleton, and return the value unchanged. Every method except decodeString
 * and superHashCode first adds a constant to one static counter and stores the sum modulo 128 in
 * the other. sendMessage and dispatchEvent pick their argument order from the parity of that sum.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class JsBridgeFunctions extends AbstractFunction {
    // Tables and offsets used by decodeString
    private static int decodeIndexOffset = -1271326602;
    /**
     * Added to the length argument of decodeString, and to a length entry read from the table when
     * that argument yields -1.
     */
    private static int decodeLengthOffset = 67;
    /**
     * Added to decodeString's character argument to form the first character of the result.
     */
    private static int decodeCharOffset = 1298927552;
    private static byte[] encodedBytes = {-55, 7, -15, -38, 5, 11, -3, 11, -20, 36, -19, 35};
    /**
     * Read by decodeString only when encodedBytes is null.
     */
    private static short[] encodedShorts;

    // Counters driving the obfuscated control flow
    private static int flowIndex = 0;
    private static int flowParity = 1;

    /**
     * Hands a string and a JSON object to state.resolve and returns null. When flowIndex is even
     * the sum is odd, so the string is taken from index 0 and the JSON from index 1; for example,
     * flowIndex 0 gives 45. When flowIndex is odd the two indices are swapped.
     */
    public static Object sendMessage(EvalState state, List<Object> args) {
        int next = flowIndex + 45;
        flowParity = next % 128;
        if (next % 2 != 0) {
            state.resolve(getArgument(args, 0, String.class), getArgument(args, 1, JSONObject.class));
        } else {
            state.resolve(getArgument(args, 1, String.class), getArgument(args, 0, JSONObject.class));
        }
        return null;
    }

    /**
     * Takes a BridgeFunction from argument 0 and, if it is present, queues it through runAsync. It
     * returns null at once without waiting for the function to run.
     */
    public final Object executeAsync(final EvalState param1EvalContext, List<Object> param1List, final Scope param1Scope) {
        int next = flowIndex + 19;
        flowParity = next % 128;
        final BridgeFunction bridgeFunction = getArgument(param1List, 0, BridgeFunction.class);
        if (bridgeFunction != null) {
            param1EvalContext.runAsync(new Runnable() {
                public final void run() {
                    try {
                        // The queued call gets the captured scope and state plus a fresh empty
                        // argument list, so arguments passed to executeAsync after index 0 are not
                        // forwarded.
                        bridgeFunction.invoke(param1Scope, param1EvalContext, new ArrayList<Object>());
                    } catch (Exception exception) {
                        // A failure inside the queued function is printed here and never reaches
                        // the caller, which has already returned.
                        exception.printStackTrace();
                    }
                }
            });
        }
        int after = flowIndex + 41;
        flowParity = after % 128;
        if (after % 2 == 0) {
            ((JsBridgeFunctions) null).superHashCode();
        }
        return null;
    }

    /**
     * Returns the session object from the state as a plain Object, whatever its value.
     */
    public static Object getHandler(EvalState state) {
        int next = flowIndex + 67;
        flowParity = next % 128;
        Session session = state.getSession();
        if (next % 2 == 0) {
            int j = 49 / 0;
        }
        int after = flowIndex + 107;
        flowParity = after % 128;
        if (after % 2 == 0) {}
        return session;
    }

    public static Object getContext(EvalState state) {
        int next = flowParity + 91;
        flowIndex = next % 128;
        if (next % 2 != 0) {}
        Context context = state.getContext();
        int after = flowParity + 65;
        flowIndex = after % 128;
        if (after % 2 != 0) {}
        return context;
    }

    public static long getElapsedTime() {
        int next = flowParity + 79;
        flowIndex = next % 128;
        long l = MiscUtils.currentTimeMillis();
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return l;
    }

    /**
     * Packs the last recorded touch into JSON in the order x, y, time, uptime, using the same
     * source that getTimestamp reads.
     */
    public static JSONObject getDeviceInfo() {
        int next = flowIndex + 115;
        flowParity = next % 128;
        if (next % 2 == 0) {}
        TouchPoint touch = getLastTouch();
        // Before the first touch, TouchTracker's last touch holds -1 in each value.
        JSONObject json = JsonUtils.build(touch.x, touch.y, touch.time, touch.uptime);
        int after = flowIndex + 101;
        flowParity = after % 128;
        if (after % 2 == 0) {}
        return json;
    }

    public static long getTimestamp() {
        int next = flowIndex + 29;
        flowParity = next % 128;
        // This reads the same last touch as getDeviceInfo.
        long l = getLastTouch().time;
        if (next % 2 == 0) {
            int j = 54 / 0;
        }
        int after = flowIndex + 19;
        flowParity = after % 128;
        if (after % 2 == 0) {
            ((JsBridgeFunctions) null).superHashCode();
        }
        return l;
    }

    /**
     * Returns whatever activity the lifecycle registry currently holds, with no check of its own.
     */
    public static Activity getActivity() {
        int next = flowParity + 9;
        flowIndex = next % 128;
        Activity activity = ActivityLifecycleRegistry.getInstance().getActivity();
        if (next % 2 != 0) {
            ((JsBridgeFunctions) null).superHashCode();
        }
        return activity;
    }

    /**
     * Builds a new Store on every call; callers do not share one instance through this method.
     */
    public static Store createStore() {
        Store store = new Store();
        int next = flowIndex + 125;
        flowParity = next % 128;
        if (next % 2 == 0) {
            int j = 86 / 0;
        }
        return store;
    }

    public static ControllerState createControllerState() {
        ControllerState controllerState = new ControllerState();
        int next = flowIndex + 117;
        flowParity = next % 128;
        if (next % 2 == 0) {
            int j = 61 / 0;
        }
        return controllerState;
    }

    public static Container createContainer() {
        Container container = new Container();
        int next = flowIndex + 119;
        flowParity = next % 128;
        if (next % 2 == 0) {}
        return container;
    }

    public static Settings2 createSettings() {
        Settings2 settings2 = new Settings2();
        int next = flowParity + 27;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int j = 95 / 0;
        }
        return settings2;
    }

    /**
     * Returns the session's name field, not a separate key value.
     */
    public static String getKey(EvalState state) {
        int next = flowIndex + 11;
        flowParity = next % 128;
        if (next % 2 == 0) {}
        String name = state.getSession().getName();
        int after = flowIndex + 81;
        flowParity = after % 128;
        if (after % 2 == 0) {}
        return name;
    }

    /**
     * Returns the session's type field.
     */
    public static String getName2(EvalState state) {
        int next = flowIndex + 5;
        flowParity = next % 128;
        if (next % 2 == 0) {}
        String type = state.getSession().getType();
        int after = flowParity + 73;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return type;
    }

    public static String getSdkVersion() {
        int next = flowIndex + 19;
        flowParity = next % 128;
        String str = IronSourceAdQuality.getSDKVersion();
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * Returns the config JSON held by the AdQualityConfig singleton.
     */
    public static JSONObject getConfig() {
        int next = flowIndex + 65;
        flowParity = next % 128;
        JSONObject json = AdQualityConfig.getInstance().getConfigJson();
        if (next % 2 == 0) {
            int j = 44 / 0;
        }
        int after = flowParity + 111;
        flowIndex = after % 128;
        if (after % 2 != 0) {}
        return json;
    }

    /**
     * Forwards an event name and its argument list to the app info object and returns null. When
     * the sum is odd, the name comes from index 0 and the list from index 1 onward; otherwise the
     * name comes from index 1 and the list from index 0 onward, so that list also contains the
     * name position.
     */
    public final Object dispatchEvent(List<Object> args) {
        int next = flowIndex + 57;
        flowParity = next % 128;
        String str;
        List<Object> list;
        if (next % 2 != 0) {
            str = getArgument(args, 0, String.class);
            list = getArgumentsFrom(args, 1);
        } else {
            str = getArgument(args, 1, String.class);
            list = getArgumentsFrom(args, 0);
        }
        AppInfo appInfo = AdQualityCore.getInstance().getAppInfo();
        // With no app info available yet, the event is dropped without any error.
        if (appInfo != null) {
            int dispatchNext = flowIndex + 111;
            flowParity = dispatchNext % 128;
            if (dispatchNext % 2 == 0) {}
            appInfo.dispatch(str, list);
        }
        int after = flowParity + 53;
        flowIndex = after % 128;
        if (after % 2 != 0) {}
        return null;
    }

    /**
     * Returns the payload JSON carried by the evaluation state.
     */
    public static JSONObject getJsonParams(EvalState state) {
        int next = flowParity + 79;
        flowIndex = next % 128;
        if (next % 2 != 0) {}
        JSONObject json = state.getPayload();
        int after = flowIndex + 59;
        flowParity = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return json;
    }

    public static String getId(EvalState state) {
        int next = flowIndex + 87;
        flowParity = next % 128;
        String id = state.getSession().getId();
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int after = flowParity + 23;
        flowIndex = after % 128;
        if (after % 2 != 0) {}
        return id;
    }

    /**
     * Logs the first argument with a tag string produced by decodeString, then returns null. The
     * decode arguments come from platform calls; for example, MeasureSpec.getSize(0) and
     * getPackedPositionGroup(0L) both give 0, and each time comparison maps its value to -1, 0 or
     * 1.
     */
    public static Object logMessage(List<Object> args) {
        int next = flowParity + 19;
        flowIndex = next % 128;
        if (next % 2 != 0) {}
        short shift = (short) View.MeasureSpec.getSize(0);
        int start = 1271326603 + (byte) KeyEvent.getModifierMetaStateMask();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The length argument works out to -68 plus decodeLengthOffset, which is -1, so
        // decodeString reads the length from its table; the decoded tag is interned before
        // logging.
        Logger.log(decodeString(shift, start, -1298927486 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (byte) (-1 + (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                -68 - ExpandableListView.getPackedPositionGroup(0L)).intern(), getArgument(args, 0, String.class));
        int after = flowIndex + 5;
        flowParity = after % 128;
        if (after % 2 == 0) {
            ((JsBridgeFunctions) null).superHashCode();
        }
        return null;
    }

    /**
     * Reports the test-mode flag held by the AdQualityCore singleton.
     */
    public static boolean isTestMode() {
        int next = flowParity + 17;
        flowIndex = next % 128;
        if (next % 2 != 0) {}
        boolean bool = AdQualityCore.getInstance().isTestMode();
        int after = flowIndex + 27;
        flowParity = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return bool;
    }

    public static String getAdTypeName(List<Object> args) {
        int next = flowParity + 73;
        flowIndex = next % 128;
        // A missing argument makes intValue throw NullPointerException. The result is the enum
        // constant name, lower-cased with the root locale.
        String typeName = ISAdQualityAdType.fromInt(getArgument(args, 0, Integer.class).intValue()).name().toLowerCase(Locale.ROOT);
        int after = flowParity + 79;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return typeName;
    }

    public static String getValue(EvalState state) {
        int next = flowIndex + 11;
        flowParity = next % 128;
        if (next % 2 == 0) {}
        String str = state.getSession().getValue();
        int after = flowIndex + 45;
        flowParity = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * Reads the token from the state's auth object rather than from the session.
     */
    public static String getAuthToken(EvalState state) {
        int next = flowParity + 117;
        flowIndex = next % 128;
        if (next % 2 != 0) {}
        String str = state.getAuth().getToken();
        int after = flowIndex + 115;
        flowParity = after % 128;
        if (after % 2 == 0) {}
        return str;
    }

    public static boolean isEnabled() {
        int next = flowParity + 103;
        flowIndex = next % 128;
        if (next % 2 != 0) {}
        boolean bool = AdQualityConfig.getInstance().isEnabled();
        int after = flowIndex + 65;
        flowParity = after % 128;
        if (after % 2 == 0) {}
        return bool;
    }

    /**
     * Returns the sample ratio from the config singleton as a double.
     */
    public static double getSampleRate() {
        int next = flowParity + 7;
        flowIndex = next % 128;
        if (next % 2 != 0) {}
        double d = AdQualityConfig.getInstance().getSampleRatio();
        int after = flowIndex + 123;
        flowParity = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return d;
    }

    /**
     * Single access point to TouchTracker's last touch, shared by getDeviceInfo and getTimestamp.
     */
    private static TouchPoint getLastTouch() {
        int next = flowIndex + 87;
        flowParity = next % 128;
        if (next % 2 == 0) {}
        TouchPoint touch = TouchTracker.getInstance().getLastTouch();
        int after = flowParity + 15;
        flowIndex = after % 128;
        if (after % 2 != 0) {}
        return touch;
    }

    // Decodes an obfuscated string from the encoded tables
    private static String decodeString(short paramShort1, int paramInt1, int paramInt2, byte paramByte, int paramInt3) {
        String str;
        // The loop keeps its index, key and running characters in GlobalState statics, so the lock
        // stops two callers from overwriting each other's progress.
        synchronized (GlobalState.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            int count = paramInt3 + decodeLengthOffset;
            // A computed length of exactly -1 means the real length is stored in the table at the
            // start index.
            boolean lengthFromTable = count == -1;
            if (lengthFromTable) {
                if (encodedBytes != null) {
                    count = (byte) (encodedBytes[paramInt1 + decodeIndexOffset] + decodeLengthOffset);
                } else {
                    count = (short) (encodedShorts[paramInt1 + decodeIndexOffset] + decodeLengthOffset);
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (count > 0) {
                // Reading starts at the last entry and moves down, with count - 1 reads in all.
                // For example, count 3 with no table length starts at base + 1 and reads base + 1,
                // then base. When the length came from the table, the whole range shifts up by one
                // so the length entry itself is skipped.
                GlobalState.index = paramInt1 + count - 2 + decodeIndexOffset + (lengthFromTable ? 1 : 0);
                GlobalState.xorKey = paramByte;
                // The first character comes straight from the argument; each later character is
                // the previous one plus the shifted table value XORed with the key, so every
                // character depends on all the ones before it.
                GlobalState.currentChar = (char) (paramInt2 + decodeCharOffset);
                stringBuilder.append(GlobalState.currentChar);
                GlobalState.previousChar = GlobalState.currentChar;
                GlobalState.position = 1;
                while (GlobalState.position < count) {
                    // The choice between the two tables is made on each iteration, but it gives
                    // the same result throughout because neither field is reassigned inside this
                    // method.
                    if (encodedBytes != null) {
                        byte value = encodedBytes[GlobalState.index--];
                        GlobalState.currentChar = (char) (GlobalState.previousChar + ((byte) (value + paramShort1) ^ GlobalState.xorKey));
                    } else {
                        short value = encodedShorts[GlobalState.index--];
                        GlobalState.currentChar = (char) (GlobalState.previousChar + ((short) (value + paramShort1) ^ GlobalState.xorKey));
                    }
                    stringBuilder.append(GlobalState.currentChar);
                    GlobalState.previousChar = GlobalState.currentChar;
                    GlobalState.position++;
                }
            }
            str = stringBuilder.toString();
        }
        return str;
    }

    /**
     * Returns Object's identity-based hash through super, bypassing any hashCode override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
