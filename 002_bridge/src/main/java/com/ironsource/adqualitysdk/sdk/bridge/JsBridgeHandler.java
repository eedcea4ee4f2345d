/*
 * Stores a dozen string properties and exposes them through one name-based entry point, invoke.
 * invoke first switches on the hash of the incoming name, confirms the match by comparing against
 * a name rebuilt at run time by decryptString or decodeString, and turns it into a small index. A
 * second switch maps that index to a setter, a getter or toJson. Setters take the first call
 * argument as a String and getters return the stored field. The accessors also advance two static
 * counters shared by every instance, and both string builders keep their loop state in static
 * fields guarded by a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class declares no constructor, so all twelve string fields start null and any getter called
 * before its matching setter returns null; invoke is the only non-private method, so every read
 * and write goes through it.
 */
public class JsBridgeHandler extends AbstractFunction implements Invocable {
    /**
     * cursor and tickCounter are advanced by the accessors, which add a fixed step to one counter
     * and store the sum modulo 128 in the other. Starting from 0 and 1 with non-negative steps,
     * both stay in 0..127. Being static, they are shared by all instances and threads, and these
     * read-modify-write updates take no lock, so concurrent calls can interleave the sequence.
     */
    private static int cursor;
    private static int tickCounter;
    /**
     * Source characters for decodeString; keys[0] and keys[1] pick a slice of it, so offset plus
     * count must stay within its length or System.arraycopy throws.
     */
    private static char[] charTable2;
    /**
     * Each of these fields is written only by its setter and read by its getter or by toJson;
     * toJson leaves out data, extra and payload.
     */
    private String sessionId;
    private String method;
    private String token;
    private String status;
    private String version;
    private String error;
    private String result;
    private String data;
    private String extra;
    private String target;
    private String payload;
    private String key;

    /**
     * Read by decryptString only when byteTable is null; entries are widened through a short cast
     * instead of a byte cast.
     */
    private static short[] shortTable;
    /**
     * Added to decryptString's third argument to form the first output character.
     */
    private static int decodeMask;
    private static byte[] byteTable;
    /**
     * Added to decryptString's last argument to form the output length, and to the table entry
     * when the length is read from the table.
     */
    private static int decodeShift;
    /**
     * Added to decryptString's second argument to turn it into an index into byteTable or
     * shortTable.
     */
    private static int decodeOffset;


    static {
        // With these starting values the first call of setSessionId computes 1 + 93 = 94, stores
        // 94 in cursor and, since 94 is even, takes the 'F' path.
        cursor = 0;
        tickCounter = 1;
        decodeOffset = -1390354873;
        decodeShift = 18;
        decodeMask = -229328349;

        // byteTable is assigned a non-null array here and is private, so decryptString takes its
        // byteTable path rather than the shortTable one.
        byteTable = new byte[] {
        };
        charTable2 = new char[] {
        };
    }


    /**
     * Stores str as the session id. The parity of tickCounter + 93 chooses the switch branch; with
     * tickCounter at 1 the sum is 94, even, so the character is 'F' and the default branch stores
     * the value.
     */
    private void setSessionId(String str) {
        if ((2 % 2) != 0) {
        }
        int i7 = tickCounter + 93;
        cursor = i7 % 128;
        switch (i7 % 2 != 0 ? '\r' : 'F') {
            case 13:
                this.sessionId = str;
                ((JsBridgeHandler) null).superHashCode();
                break;
            default:
                this.sessionId = str;
                break;
        }
        // The second counter step runs after the field is set, so the assignment is already done
        // whichever way this parity test goes.
        int i8 = tickCounter + 43;
        cursor = i8 % 128;
        if (i8 % 2 != 0) {
        }
    }

    /**
     * Returns the stored session id unchanged. Reading still moves the counters: cursor becomes
     * (tickCounter + 47) % 128 and then tickCounter becomes (cursor + 83) % 128, which changes the
     * branches later accessors take.
     */
    private String getSessionId() {
        if ((2 % 2) != 0) {
        }
        int i7 = tickCounter + 47;
        cursor = i7 % 128;
        if (i7 % 2 != 0) {
        }
        String str = this.sessionId;
        int i8 = cursor + 83;
        tickCounter = i8 % 128;
        if (i8 % 2 == 0) {
        }
        return str;
    }

    /**
     * Stores str as the method name. This setter reads cursor and writes tickCounter first, then
     * the reverse, so reordering accessor calls changes the counter sequence but not the stored
     * value.
     */
    private void setMethod(String str) {
        if ((2 % 2) != 0) {
        }
        int i7 = cursor + 19;
        tickCounter = i7 % 128;
        if (i7 % 2 == 0) {
        }
        this.method = str;
        int i8 = tickCounter + 83;
        cursor = i8 % 128;
        if (i8 % 2 != 0) {
        }
    }

    /**
     * Returns the stored method name. The parity of cursor + 45 chooses the branch: with cursor at
     * 94 the sum is 139, odd, giving 'O' and the default branch, which reads the field directly.
     */
    private String getMethod() {
        if ((2 % 2) != 0) {
        }
        int i7 = cursor + 45;
        tickCounter = i7 % 128;
        String str;
        switch (i7 % 2 == 0 ? 'C' : 'O') {
            case 'C':
                str = this.method;
                ((JsBridgeHandler) null).superHashCode();
                break;
            default:
                str = this.method;
                break;
        }
        int i8 = cursor + 103;
        tickCounter = i8 % 128;
        if (i8 % 2 == 0) {
        }
        return str;
    }

    /**
     * Stores str as the target. The field is written before the second counter step, so the switch
     * that follows does not affect what was stored.
     */
    private void setTarget(String str) {
        if ((2 % 2) != 0) {
        }
        int i7 = cursor + 9;
        tickCounter = i7 % 128;
        if (i7 % 2 == 0) {
        }
        this.target = str;
        int i8 = cursor + 93;
        tickCounter = i8 % 128;
        switch (i8 % 2 == 0 ? 'D' : '$') {
            case 'D':
                Object[] objArr4 = null;
                int length = objArr4.length;
                break;
            default:
                break;
        }
    }

    /**
     * Returns the stored target. For example cursor at 94 gives 123, odd, so the switch character
     * is 'D' and the default branch returns the field; tickCounter becomes 123.
     */
    private String getTarget() {
        if ((2 % 2) != 0) {
        }
        int i7 = cursor + 29;
        tickCounter = i7 % 128;
        String str;
        switch (i7 % 2 == 0 ? (char) 5 : 'D') {
            case 5:
                str = this.target;
                int i8 = 89 / 0;
                break;
            default:
                str = this.target;
                break;
        }
        return str;
    }

    /**
     * Stores str as the payload. With tickCounter at 1 the sum is 4, even, which yields '6' and
     * the default branch that assigns the field.
     */
    private void setPayload(String str) {
        if ((2 % 2) != 0) {
        }
        int i7 = tickCounter + 3;
        cursor = i7 % 128;
        switch (i7 % 2 == 0 ? '6' : '%') {
            case '%':
                this.payload = str;
                int i8 = 15 / 0;
                break;
            default:
                this.payload = str;
                break;
        }
    }

    /**
     * Declared to return Object although it hands back the String field; invoke returns Object in
     * any case, so callers see the same value.
     */
    private Object getPayload() {
        if ((2 % 2) != 0) {
        }
        int i7 = tickCounter + 67;
        cursor = i7 % 128;
        if (i7 % 2 == 0) {
        }
        String str = this.payload;
        int i8 = tickCounter + 69;
        cursor = i8 % 128;
        if (i8 % 2 == 0) {
        }
        return str;
    }

    /**
     * Stores str as the token; the field is set before the last counter step, and the switch after
     * it only chooses between two return statements.
     */
    private void setToken(String str) {
        if ((2 % 2) != 0) {
        }
        int i7 = tickCounter + 23;
        cursor = i7 % 128;
        if (i7 % 2 != 0) {
        }
        this.token = str;
        int i8 = cursor + 19;
        tickCounter = i8 % 128;
        switch (i8 % 2 != 0 ? 'G' : '\r') {
            case '\r':
                ((JsBridgeHandler) null).superHashCode();
                return;
            default:
                return;
        }
    }

    /**
     * Returns the stored token, advancing tickCounter twice from cursor with steps 25 and 47.
     */
    private String getToken() {
        if ((2 % 2) != 0) {
        }
        int i7 = cursor + 25;
        tickCounter = i7 % 128;
        if (i7 % 2 != 0) {
        }
        String str = this.token;
        int i8 = cursor + 47;
        tickCounter = i8 % 128;
        if (i8 % 2 != 0) {
        }
        return str;
    }

    /**
     * Stores str as the status, with one counter step before and one after the assignment.
     */
    private void setStatus(String str) {
        if ((2 % 2) != 0) {
        }
        int i7 = tickCounter + 21;
        cursor = i7 % 128;
        if (i7 % 2 != 0) {
        }
        this.status = str;
        int i8 = cursor + 91;
        tickCounter = i8 % 128;
        if (i8 % 2 != 0) {
        }
    }

    /**
     * Returns the stored status. With tickCounter at 1, 1 + 119 = 120 is even, so the switch
     * character is (char) 5 and case 5 reads the field.
     */
    private String getStatus() {
        if ((2 % 2) != 0) {
        }
        int i7 = tickCounter + 119;
        cursor = i7 % 128;
        String str;
        switch (i7 % 2 != 0 ? 'Q' : (char) 5) {
            case 5:
                str = this.status;
                break;
            default:
                str = this.status;
                int i9 = 30 / 0;
                break;
        }
        int i8 = cursor + 115;
        tickCounter = i8 % 128;
        if (i8 % 2 == 0) {
        }
        return str;
    }

    /**
     * Stores str as the version. With tickCounter at 1, 1 + 65 = 66 is even, giving '\t', and that
     * case assigns the field.
     */
    private void setVersion(String str) {
        if ((2 % 2) != 0) {
        }
        int i7 = tickCounter + 65;
        cursor = i7 % 128;
        switch (i7 % 2 != 0 ? '\"' : '\t') {
            case '\t':
                this.version = str;
                break;
            default:
                this.version = str;
                int i8 = 71 / 0;
                break;
        }
    }

    /**
     * Returns the stored version; both counter steps start from tickCounter and write cursor.
     */
    private String getVersion() {
        if ((2 % 2) != 0) {
        }
        int i7 = tickCounter + 5;
        cursor = i7 % 128;
        if (i7 % 2 != 0) {
        }
        String str = this.version;
        int i8 = tickCounter + 9;
        cursor = i8 % 128;
        if (i8 % 2 != 0) {
        }
        return str;
    }

    /**
     * Stores str as the error text; both counter steps start from tickCounter and write cursor.
     */
    private void setError(String str) {
        if ((2 % 2) != 0) {
        }
        int i7 = tickCounter + 77;
        cursor = i7 % 128;
        if (i7 % 2 != 0) {
        }
        this.error = str;
        int i8 = tickCounter + 17;
        cursor = i8 % 128;
        if (i8 % 2 != 0) {
        }
    }

    /**
     * Returns the stored error text. An even tickCounter + 111 yields (char) 5 and the default
     * branch reads the field.
     */
    private String getError() {
        if ((2 % 2) != 0) {
        }
        int i7 = tickCounter + 111;
        cursor = i7 % 128;
        String str;
        switch (i7 % 2 != 0 ? (char) 18 : (char) 5) {
            case 18:
                str = this.error;
                ((JsBridgeHandler) null).superHashCode();
                break;
            default:
                str = this.error;
                break;
        }
        return str;
    }

    /**
     * Stores str as the result; the field is set before the switch on cursor + 19.
     */
    private void setResult(String str) {
        if ((2 % 2) != 0) {
        }
        int i7 = tickCounter + 9;
        cursor = i7 % 128;
        if (i7 % 2 != 0) {
        }
        this.result = str;
        int i8 = cursor + 19;
        tickCounter = i8 % 128;
        switch (i8 % 2 != 0 ? 'G' : '$') {
            case '$':
                Object[] objArr4 = null;
                int length = objArr4.length;
                break;
            default:
                break;
        }
    }

    /**
     * Returns the stored result, advancing cursor from tickCounter and then tickCounter from
     * cursor.
     */
    private String getResult() {
        if ((2 % 2) != 0) {
        }
        int i7 = tickCounter + 15;
        cursor = i7 % 128;
        if (i7 % 2 != 0) {
        }
        String str = this.result;
        int i8 = cursor + 53;
        tickCounter = i8 % 128;
        if (i8 % 2 == 0) {
        }
        return str;
    }

    /**
     * Stores str as the key. With cursor at 0 the second step gives 73, odd, so the switch
     * character is '(' and that case only breaks.
     */
    private void setKey(String str) {
        int i8 = cursor + 79;
        tickCounter = i8 % 128;
        int i9 = i8 % 2;
        this.key = str;
        int i10 = cursor + 73;
        tickCounter = i10 % 128;
        switch (i10 % 2 != 0 ? '(' : '=') {
            case '(':
                break;
            default:
                int i11 = 12 / 0;
                break;
        }
    }

    /**
     * Returns the stored key. With cursor at 0, 0 + 45 = 45 is odd, giving (char) 11, and case 11
     * reads the field.
     */
    private String getKey() {
        int i8 = cursor + 45;
        tickCounter = i8 % 128;
        String str;
        switch (i8 % 2 == 0 ? '4' : (char) 11) {
            case 11:
                str = this.key;
                break;
            default:
                str = this.key;
                ((JsBridgeHandler) null).superHashCode();
                break;
        }
        return str;
    }

    /**
     * Stores str as the data value; the counters move before and after the assignment.
     */
    private void setData(String str) {
        int i8 = tickCounter + 87;
        cursor = i8 % 128;
        if (i8 % 2 != 0) {
        }
        this.data = str;
        int i9 = cursor + 117;
        tickCounter = i9 % 128;
        if (i9 % 2 == 0) {
        }
    }

    /**
     * Returns the data string typed as Object, as getPayload does.
     */
    private Object getData() {
        int i8 = tickCounter + 23;
        cursor = i8 % 128;
        if (i8 % 2 != 0) {
        }
        String str = this.data;
        int i9 = tickCounter + 115;
        cursor = i9 % 128;
        if (i9 % 2 != 0) {
        }
        return str;
    }

    /**
     * Stores str as the extra value. An odd cursor + 25 gives 'K' and the default branch, which
     * just breaks.
     */
    private void setExtra(String str) {
        int i8 = tickCounter + 13;
        cursor = i8 % 128;
        if (i8 % 2 != 0) {
        }
        this.extra = str;
        int i9 = cursor + 25;
        tickCounter = i9 % 128;
        switch (i9 % 2 != 0 ? 'K' : '`') {
            case '`':
                int i10 = 24 / 0;
                break;
            default:
                break;
        }
    }

    /**
     * Returns the extra string typed as Object. An odd cursor + 47 gives '%' and that case only
     * breaks.
     */
    private Object getExtra() {
        int i8 = tickCounter + 123;
        cursor = i8 % 128;
        if (i8 % 2 != 0) {
        }
        String str = this.extra;
        int i9 = cursor + 47;
        tickCounter = i9 % 128;
        switch (i9 % 2 == 0 ? '.' : '%') {
            case '%':
                break;
            default:
                ((JsBridgeHandler) null).superHashCode();
                break;
        }
        return str;
    }

    /**
     * Builds a new JSONObject from nine of the fields, using key names from StringConstants.
     * putOpt adds nothing when the value is null, so fields never set are absent rather than JSON
     * null.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt(StringConstants.KEY_SESSION_ID, this.sessionId);
            json.putOpt(StringConstants.KEY_METHOD, this.method);
            json.putOpt(StringConstants.KEY_TARGET, this.target);
            json.putOpt(StringConstants.KEY_TOKEN, this.token);
            json.putOpt(StringConstants.KEY_STATUS, this.status);
            json.putOpt(StringConstants.KEY_VERSION, this.version);
            json.putOpt(StringConstants.KEY_ERROR, this.error);
            json.putOpt(StringConstants.KEY_RESULT, this.result);
            json.putOpt(StringConstants.KEY_KEY, this.key);
        } catch (JSONException unused) {
        }
        int i8 = cursor + 77;
        tickCounter = i8 % 128;
        if (i8 % 2 == 0) {
        }
        return json;
    }

    /**
     * Resolves str to an index c and runs the matching accessor. str must be non-null, because
     * str.hashCode() is called first. The hash only narrows the choice; the equals call confirms
     * it, since two different strings can share a hash. Any mismatch leaves c at 65535, which the
     * second switch sends to its default and null.
     */
    @Override
    public final Object invoke(String str, List<Object> list, Invocation invocation) {
        // c holds either an index from 0 to 24 or 65535 for no match; it is a char, so 65535 is
        // its largest value.
        char c;
        switch (str.hashCode()) {
            case -2118395364:
                // The name to compare is rebuilt by decodeString on each call in this branch.
                // intern returns the pooled copy, but equals compares contents, so the result does
                // not depend on it.
                if (str.equals(decodeString("", true, new int[]{}).intern())) {
                    int i8 = cursor + 89;
                    tickCounter = i8 % 128;
                    if (i8 % 2 == 0) {
                    }
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case -2061646392: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // Each argument here pairs a fixed number with a platform query. The pattern x < 0
                // ? -1 : x == 0 ? 0 : 1 maps a long to its sign, so the first argument is 1 plus
                // -1, 0 or 1, that is 0, 1 or 2.
                if (str.equals(decryptString((short) (1 + (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), 1390354991 - View.resolveSize(0, 0), 229328465 + TextUtils.lastIndexOf("", '0', 0), (byte) ExpandableListView.getPackedPositionType(0L), -19 - KeyEvent.keyCodeFromString("")).intern())) {
                    int i9 = tickCounter + 49;
                    cursor = i9 % 128;
                    switch (i9 % 2 != 0 ? '!' : '\f') {
                        case '\f':
                            c = 12;
                            break;
                        default:
                            c = 12;
                            break;
                    }
                    break;
                }
                c = 65535;
                break;
            }
            case -1670022962:
                if (str.equals(decodeString("", true, new int[]{}).intern())) {
                    c = 20;
                    break;
                }
                c = 65535;
                break;
            case -1616003519: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // Same shape as the case above: the sign of SystemClock.elapsedRealtime and of a
                // packed list position shift the second and third arguments by at most one.
                if (str.equals(decryptString((short) Color.alpha(0), 1390354901 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), 229328452 + (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), (byte) (ViewConfiguration.getScrollBarSize() >> 8), -19 + Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    int i11 = cursor + 25;
                    tickCounter = i11 % 128;
                    if (i11 % 2 == 0) {
                    }
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            }
            case -1585083924: {
                float maxVolume = AudioTrack.getMaxVolume();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The float comparison yields the sign of AudioTrack.getMaxVolume, so the first
                // argument is 1 minus -1, 0 or 1.
                if (str.equals(decryptString((short) (1 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1)), 1390354913 + TextUtils.indexOf("", "", 0), 229328464 + (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16), -19 + View.resolveSizeAndState(0, 0, 0)).intern())) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            }
            case -1581443134:
                if (str.equals(decodeString("", true, new int[]{}).intern())) {
                    c = 21;
                    break;
                }
                c = 65535;
                break;
            case -1448564938:
                if (str.equals(decodeString("", false, new int[]{}).intern())) {
                    c = 19;
                    break;
                }
                c = 65535;
                break;
            case -1295434132:
                if (str.equals(decodeString("", false, new int[]{}).intern())) {
                    c = 22;
                    break;
                }
                c = 65535;
                break;
            case -1207642840: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decryptString((short) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), 1390354943 - (ViewConfiguration.getFadingEdgeLength() >> 16), 229328464 - View.MeasureSpec.getMode(0), (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), -19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            }
            case -1027873480:
                // Shifting a ViewConfiguration value right by 16 keeps only its high bits, so
                // these adjustments vary with the values the platform returns.
                if (str.equals(decryptString((short) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 1390354971 + (ViewConfiguration.getDoubleTapTimeout() >> 16), 229328465 + TextUtils.indexOf("", '0'), (byte) Color.alpha(0), -19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    int i13 = tickCounter + 31;
                    cursor = i13 % 128;
                    if (i13 % 2 != 0) {
                    }
                    c = 10;
                    break;
                }
                c = 65535;
                break;
            case -869156349:
                if (str.equals(decryptString((short) (ViewConfiguration.getWindowTouchSlop() >> 8), 1390355038 + ImageFormat.getBitsPerPixel(0), 229328465 + View.resolveSizeAndState(0, 0, 0), (byte) TextUtils.getCapsMode("", 0, 0), -19 + Color.alpha(0)).intern())) {
                    int i15 = cursor + 121;
                    tickCounter = i15 % 128;
                    if (i15 % 2 == 0) {
                    }
                    c = 24;
                    break;
                }
                c = 65535;
                break;
            case -841872307:
                if (str.equals(decryptString((short) View.MeasureSpec.getMode(0), 1390354887 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), 229328464 - KeyEvent.keyCodeFromString(""), (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16), -19 + TextUtils.getOffsetAfter("", 0)).intern())) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case -587837303:
                if (str.equals(decodeString("", false, new int[]{}).intern())) {
                    c = 16;
                    break;
                }
                c = 65535;
                break;
            case -75693804: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The sign of the global action key timeout decides the byte argument, which
                // decryptString uses as its XOR key.
                if (str.equals(decryptString((short) (1 + TextUtils.indexOf("", '0', 0)), 1390354880 - (ViewConfiguration.getEdgeSlop() >> 16), 229328451 - TextUtils.indexOf("", '0', 0, 0), (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), -19 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    int i17 = tickCounter + 119;
                    cursor = i17 % 128;
                    switch (i17 % 2 != 0 ? 0 : 1) {
                        case 1:
                            c = 1;
                            break;
                        default:
                            c = 1;
                            break;
                    }
                    break;
                }
                c = 65535;
                break;
            }
            case 476302072: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decryptString((short) Color.alpha(0), 1390355024 + TextUtils.lastIndexOf("", '0'), 229328452 + Color.green(0), (byte) (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), -19 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    c = 23;
                    break;
                }
                c = 65535;
                break;
            }
            case 684328276: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                float length = PointF.length(0.0f, 0.0f);
                // Two sign tests, on the zoom controls timeout and on PointF.length(0, 0), adjust
                // the third and fifth arguments.
                if (str.equals(decryptString((short) Color.green(0), 1390355004 + TextUtils.lastIndexOf("", '0', 0), 229328453 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (byte) View.combineMeasuredStates(0, 0), -19 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)).intern())) {
                    int i21 = tickCounter + 25;
                    cursor = i21 % 128;
                    if (i21 % 2 != 0) {
                        c = 13;
                        break;
                    }
                    c = 13;
                    break;
                }
                c = 65535;
                break;
            }
            case 1014959530:
                if (str.equals(decodeString("", true, new int[]{}).intern())) {
                    c = 18;
                    break;
                }
                c = 65535;
                break;
            case 1076166944:
                if (str.equals(decodeString("", true, new int[]{}).intern())) {
                    c = 9;
                    break;
                }
                c = 65535;
                break;
            case 1243605525:
                if (str.equals(decodeString("", false, new int[]{}).intern())) {
                    c = 17;
                    break;
                }
                c = 65535;
                break;
            case 1330288580: {
                long uptimeMillis = SystemClock.uptimeMillis();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decryptString((short) (ViewConfiguration.getEdgeSlop() >> 16), 1390354982 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 229328451 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (byte) (-1 - TextUtils.lastIndexOf("", '0')), -19 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    c = 11;
                    break;
                }
                c = 65535;
                break;
            }
            case 1390601082:
                if (str.equals(decodeString("", true, new int[]{}).intern())) {
                    int i19 = cursor + 117;
                    tickCounter = i19 % 128;
                    if (i19 % 2 == 0) {
                    }
                    c = 14;
                    break;
                }
                c = 65535;
                break;
            case 1799130848: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float complexToFloat = TypedValue.complexToFloat(0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // This call passes -18 rather than -19 as the base of its last argument, so its
                // length test differs from the neighbouring cases.
                if (str.equals(decryptString((short) (ViewConfiguration.getPressedStateDuration() >> 16), 1390354929 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), 229328452 + (ViewConfiguration.getScrollDefaultDelay() >> 16), (byte) (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), -18 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            }
            case 1850298156: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decryptString((short) View.MeasureSpec.getSize(0), 1390354957 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), 229328464 + (ViewConfiguration.getScrollBarSize() >> 8), (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), -18 + TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    int i20 = tickCounter + 15;
                    cursor = i20 % 128;
                    if (i20 % 2 != 0) {
                        c = 8;
                        break;
                    }
                    c = 8;
                    break;
                }
                c = 65535;
                break;
            }
            case 1951713542: {
                float maxVolume = AudioTrack.getMaxVolume();
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decryptString((short) (1 + TextUtils.indexOf("", '0', 0)), 1390355014 + (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), 229328452 + (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1), (byte) (1 + TextUtils.lastIndexOf("", '0', 0, 0)), -19 + View.resolveSize(0, 0)).intern())) {
                    int i22 = tickCounter + 87;
                    cursor = i22 % 128;
                    if (i22 % 2 != 0) {
                    }
                    c = 15;
                    break;
                }
                c = 65535;
                break;
            }
            case 1984415776: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The sign of the process CPU time adjusts the third argument, and a packed group
                // position supplies the byte argument.
                if (str.equals(decryptString((short) (ViewConfiguration.getJumpTapTimeout() >> 16), 1390354874 + TextUtils.indexOf("", '0', 0), 229328465 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), -19 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            }
            default:
                c = 65535;
                break;
        }
        // Even indices 0 to 22 are setters that return null, odd indices 1 to 23 are getters, and
        // 24 returns a freshly built JSON object. A setter call and an unknown name both return
        // null, so callers cannot tell them apart by result.
        switch (c) {
            case 0:
                // getArgument is given the list, position 0 and String.class; the setter stores
                // whatever it returns.
                setSessionId(getArgument(list, 0, String.class));
                return null;
            case 1:
                return getSessionId();
            case 2:
                setTarget(getArgument(list, 0, String.class));
                return null;
            case 3:
                return getTarget();
            case 4:
                setPayload(getArgument(list, 0, String.class));
                return null;
            case 5:
                return getPayload();
            case 6:
                setMethod(getArgument(list, 0, String.class));
                return null;
            case 7:
                return getMethod();
            case 8:
                setToken(getArgument(list, 0, String.class));
                return null;
            case 9:
                return getToken();
            case 10:
                setStatus(getArgument(list, 0, String.class));
                return null;
            case 11:
                return getStatus();
            case 12:
                setVersion(getArgument(list, 0, String.class));
                return null;
            case 13:
                return getVersion();
            case 14:
                setError(getArgument(list, 0, String.class));
                return null;
            case 15:
                return getError();
            case 16:
                setResult(getArgument(list, 0, String.class));
                return null;
            case 17:
                return getResult();
            case 18:
                setKey(getArgument(list, 0, String.class));
                return null;
            case 19:
                return getKey();
            case 20:
                setData(getArgument(list, 0, String.class));
                return null;
            case 21:
                return getData();
            case 22:
                setExtra(getArgument(list, 0, String.class));
                return null;
            case 23:
                return getExtra();
            case 24:
                // toJson builds a new object on each call, so later setter calls do not change one
                // already returned.
                return toJson();
            default:
                return null;
        }
    }

    // Decodes a string from the byte table (or the short table when no byte table is set).
    private static String decryptString(short s2, int i, int i2, byte b2, int i3) {
        // How the parameters are used: s7 is added to each table entry before the XOR, b4 is the
        // XOR key, i4 plus decodeOffset indexes the table, i5 plus decodeMask is the first
        // character, and i3 plus decodeShift is the length.
        short s7 = s2;
        int i4 = i;
        int i5 = i2;
        byte b4 = b2;
        String str;
        // The loop index, read position, key and previous character live in static fields of
        // GlobalState, so holding sharedLock keeps two calls of this method from overwriting each
        // other's progress.
        synchronized (GlobalState.sharedLock) {
            StringBuilder sb2 = new StringBuilder();
            // The length normally comes from i3. For example i3 = -19 gives -19 + 18 = -1, which
            // is the marker that tells the method to read the length from the table instead.
            int length = i3 + decodeShift;
            boolean z = false;
            if (length == -1) {
                z = true;
            }
            if (z) {
                if (byteTable != null) {
                    // The table entry plus decodeShift is cast to byte after the addition, so the
                    // length wraps into -128..127.
                    length = (byte) (byteTable[i4 + decodeOffset] + decodeShift);
                } else {
                    length = (short) (shortTable[i4 + decodeOffset] + decodeShift);
                }
            }
            // A length of zero or less yields an empty string without reading any table entries.
            if (length <= 0) {
                str = sb2.toString();
            } else {
                // Sets the read position so the loop walks backwards. When the length came from
                // the table, at index p, reading starts at p + length - 1; for example length 4 at
                // p = 10 reads entries 13, 12 and 11 for characters 2 to 4.
                GlobalState.sharedCounter = (i4 + length) - 2 + decodeOffset + (z ? 1 : 0);
                GlobalState.sharedByte = b4;
                // The char cast keeps the low 16 bits of i5 + decodeMask; this is the only
                // character not taken from a table.
                GlobalState.sharedCharA = (char) (i5 + decodeMask);
                sb2.append(GlobalState.sharedCharA);
                GlobalState.sharedCharB = GlobalState.sharedCharA;
                for (GlobalState.sharedIndex = 1; GlobalState.sharedIndex < length; GlobalState.sharedIndex++) {
                    if (byteTable != null) {
                        // Each later character is the previous one plus a delta: the entry plus
                        // s7, wrapped to a byte, then XORed with the sign-extended key. The char
                        // cast wraps the sum, so the string is a running total of deltas.
                        GlobalState.sharedCharA = (char) (GlobalState.sharedCharB + (((byte) (byteTable[GlobalState.sharedCounter] + s7)) ^ GlobalState.sharedByte));
                        GlobalState.sharedCounter--;
                    } else {
                        // Same step as the byteTable path, but the entry plus s7 is wrapped to a
                        // short, so deltas can exceed the byte range.
                        GlobalState.sharedCharA = (char) (GlobalState.sharedCharB + (((short) (shortTable[GlobalState.sharedCounter] + s7)) ^ GlobalState.sharedByte));
                        GlobalState.sharedCounter--;
                    }
                    sb2.append(GlobalState.sharedCharA);
                    GlobalState.sharedCharB = GlobalState.sharedCharA;
                }
                str = sb2.toString();
            }
        }
        return str;
    }

    // Decodes a slice of the char table: bit-mixing, rotation, optional reversal and shift.
    private static String decodeString(String text, boolean obfuscate, int[] keys) {
        String str;
        // bytes stays null when text is null, and then the bit-merging step below is skipped.
        byte[] bytes = null;
        if (text != null) {
            try {
                bytes = text.getBytes("");
            } catch (Throwable th2) {
                // A checked exception from getBytes is rethrown through sneakyThrow unchanged, so
                // the method needs no throws clause.
                throw sneakyThrow(th2);
            }
        }
        byte[] charToDecrypt = bytes;
        boolean obfuscated = obfuscate;
        int[] decryptKeys = keys;
        // BitDecoderState.index is the loop counter for all three loops, so the lock keeps
        // concurrent calls from sharing it.
        synchronized (BitDecoderState.lock) {
            // keys must hold at least four entries: start offset, count, shift and rotation, in
            // that order.
            int offset = decryptKeys[0];
            int count = decryptKeys[1];
            int shift = decryptKeys[2];
            int rotation = decryptKeys[3];
            char[] cArr = new char[count];
            System.arraycopy(charTable2, offset, cArr, 0, count);
            if (charToDecrypt != null) {
                char[] cArr2 = new char[count];
                char prevChar = 0;
                // Each output char is twice the source char, plus 1 when the matching byte is
                // exactly 1 (any other value adds 0), minus the previous output char. Example:
                // source 65 with bit 1 and no previous char gives 131; next source 66 with bit 0
                // gives 132 - 131 = 1. The char cast wraps modulo 65536, and bytes must have at
                // least count entries.
                for (BitDecoderState.index = 0; BitDecoderState.index < count; BitDecoderState.index++) {
                    char currentChar;
                    if (charToDecrypt[BitDecoderState.index] != 1) {
                        currentChar = (char) ((cArr[BitDecoderState.index] << 1) - prevChar);
                    } else {
                        currentChar = (char) (((cArr[BitDecoderState.index] << 1) + 1) - prevChar);
                    }
                    char[] array = cArr2;
                    int extract = BitDecoderState.index;
                    array[extract] = currentChar;
                    prevChar = array[BitDecoderState.index];
                }
                cArr = cArr2;
            }
            // Rotates left by rotation places: count 5 and rotation 2 turn abcde into cdeab. A
            // rotation equal to count leaves the order unchanged, and one larger than count gives
            // arraycopy a negative length, which throws.
            if (rotation > 0) {
                char[] cArr3 = new char[count];
                System.arraycopy(cArr, 0, cArr3, 0, count);
                System.arraycopy(cArr3, 0, cArr, count - rotation, rotation);
                System.arraycopy(cArr3, rotation, cArr, 0, count - rotation);
            }
            // When the flag is true the array is reversed after the rotation, so the two steps
            // give different results if swapped.
            if (obfuscated) {
                char[] cArr4 = new char[count];
                for (BitDecoderState.index = 0; BitDecoderState.index < count; BitDecoderState.index++) {
                    cArr4[BitDecoderState.index] = cArr[(count - BitDecoderState.index) - 1];
                }
                cArr = cArr4;
            }
            // Subtracts decryptKeys[2], the same value as shift, from every char; a shift of zero
            // or less leaves the chars as they are.
            if (shift > 0) {
                for (BitDecoderState.index = 0; BitDecoderState.index < count; BitDecoderState.index++) {
                    cArr[BitDecoderState.index] = (char) (cArr[BitDecoderState.index] - decryptKeys[2]);
                }
            }
            str = new String(cArr);
        }
        return str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th2) throws T {
        // Type erasure turns the cast to T into no check, so the original throwable is thrown as
        // is. Callers write throw sneakyThrow(...) so the compiler sees the branch end, though the
        // return never happens.
        throw (T) th2;
    }

    // Called on a null reference in the methods above, which raises a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
