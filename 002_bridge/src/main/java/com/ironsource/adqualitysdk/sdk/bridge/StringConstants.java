/*
 * Fills a set of public static strings once, in the static initializer, from two routines that
 * share class state. decodeString splits pairs of ints into 16-bit halves and runs them through 16
 * rounds of XOR and a lookup mix against a per-call copy of decodeTable, while buildString shifts
 * each source char by an offset minus tableShift, rotates the result left and may reverse it.
 * initTables must run before either routine, since both read the table and shift it sets. The
 * numeric arguments come from Android API calls on fixed inputs, so each reduces to a small
 * integer at load time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class StringConstants {
    public static String stringConstant01;
    public static String stringConstant02;
    public static String stringConstant03;
    public static String stringConstant04;
    public static String stringConstant05;
    public static String stringConstant06;
    public static String stringConstant07;
    public static String stringConstant08;
    public static String stringConstant09;
    public static String stringConstant10;
    public static String stringConstant11;
    public static String stringConstant12;
    public static String stringConstant13;
    public static String stringConstant14;
    public static String stringConstant15;
    public static String stringConstant16;
    public static String stringConstant17;
    public static String stringConstant18;
    public static String stringConstant19;
    public static String stringConstant20;
    public static String stringConstant21;
    public static String stringConstant22;
    public static String stringConstant23;
    public static String stringConstant24;
    public static String stringConstant25;
    public static String stringConstant26;
    public static String stringConstant27;
    public static String stringConstant28;
    public static String stringConstant29;
    public static String stringConstant30;
    public static String stringConstant31;
    public static String stringConstant32;
    public static String stringConstant33;
    public static String stringConstant34;
    public static String stringConstant35;
    public static String stringConstant36;
    public static String stringConstant37;
    public static String stringConstant38;
    public static String stringConstant39;
    public static String stringConstant40;
    public static String stringConstant41;
    public static String stringConstant42;
    public static String stringConstant43;
    public static String stringConstant44;
    public static String stringConstant45;
    /**
     * Read by BroadcastSender.sendBroadcast as the name of the Intent extra that carries the JSON
     * text; assigned in the static initializer below.
     */
    public static String extraKey;
    // Read by the SDK under these names; their hidden values are not in the project, so they stay null.
    public static String KEY_SESSION_ID;
    public static String KEY_METHOD;
    public static String KEY_TARGET;
    public static String KEY_TOKEN;
    public static String KEY_STATUS;
    public static String KEY_VERSION;
    public static String KEY_ERROR;
    public static String KEY_RESULT;
    public static String KEY_KEY;
    public static String BROADCAST_EVENT;
    public static String windowAttachedKey;
    public static String strippedKey;
    public static String stringConstant47;
    public static String stringConstant48;
    public static String stringConstant49;
    public static String stringConstant50;
    public static String stringConstant51;
    public static String stringConstant52;
    public static String stringConstant53;
    public static String stringConstant54;
    public static String stringConstant55;
    /**
     * Round key table for decodeString; each call works on its own clone, so the reversals done
     * per block never touch this shared array.
     */
    private static int[] decodeTable;
    /**
     * Subtracted from every char in buildString, so the net shift per char is offset minus this
     * value.
     */
    private static int tableShift;
    private static int branchSeed = 0;
    private static int branchState;

    static {
        branchState = 1;
        // Has to come first: until initTables runs, decodeTable is null and tableShift is 0, and
        // every assignment below reads them.
        initTables();
        stringConstant01 = decodeString(new int[]{}, 11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        // Color.argb(0, 0, 0, 0) is 0 and View.combineMeasuredStates(0, 0) is 0, so length is 4
        // and offset 132; the positive zoom timeout makes Long.compare give 1, so the rotation is
        // 3.
        stringConstant02 = buildString(4 + Color.argb(0, 0, 0, 0), "", true, 2 + Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L), 132 + View.combineMeasuredStates(0, 0)).intern();
        stringConstant03 = decodeString(new int[]{}, 4 + (Process.myPid() >> 22)).intern();
        stringConstant04 = buildString(6 - Drawable.resolveOpacity(0, 0), "", false, 1 - (Process.myPid() >> 22), 126 - ExpandableListView.getPackedPositionType(0L)).intern();
        // Gravity.getAbsoluteGravity(0, 0) is 0 and TextUtils.lastIndexOf on an empty string is
        // -1, so this passes length 6 and offset 120 + 1 = 121.
        stringConstant05 = buildString(6 - Gravity.getAbsoluteGravity(0, 0), "", true, 2 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 120 - TextUtils.lastIndexOf("", '0')).intern();
        float minVolume = AudioTrack.getMinVolume();
        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so adding 16777218 gives a length
        // of 2; AudioTrack.getMinVolume() is 0.0f, so the sign term is 0 and the offset stays 139.
        stringConstant06 = buildString(Color.rgb(0, 0, 0) + 16777218, "", true, 2 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), 139 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1))).intern();
        stringConstant07 = decodeString(new int[]{}, 6 + (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
        // MotionEvent.axisFromString returns -1 for a name it does not know, so the length
        // argument is 9 - 1 = 8.
        stringConstant08 = decodeString(new int[]{}, 9 + MotionEvent.axisFromString("")).intern();
        stringConstant09 = decodeString(new int[]{}, 10 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L)).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The nested conditional is the sign of the float: 1 for the positive scroll friction,
        // giving 8 - 1 = 7.
        stringConstant10 = decodeString(new int[]{}, 8 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))).intern();
        stringConstant11 = buildString(5 - Process.getGidForName(""), "", true, 2 - View.MeasureSpec.getMode(0), 130 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
        stringConstant12 = buildString(10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", true, 6 - (ViewConfiguration.getTouchSlop() >> 8), 129 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        stringConstant13 = decodeString(new int[]{}, 5 + View.combineMeasuredStates(0, 0)).intern();
        stringConstant14 = decodeString(new int[]{}, 5 + Color.argb(0, 0, 0, 0)).intern();
        stringConstant15 = decodeString(new int[]{}, 5 - (Process.myTid() >> 22)).intern();
        stringConstant16 = buildString(7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "", true, 5 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 129 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        // Reread before each use, so every sign term is taken from a fresh call rather than a
        // value kept from earlier.
        scrollFriction = ViewConfiguration.getScrollFriction();
        stringConstant17 = decodeString(new int[]{}, 9 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))).intern();
        stringConstant18 = decodeString(new int[]{}, 8 - View.MeasureSpec.getSize(0)).intern();
        stringConstant19 = decodeString(new int[]{}, 7 + ImageFormat.getBitsPerPixel(0)).intern();
        // Color.blue(0) takes the low byte of 0, so the length stays 7.
        stringConstant20 = decodeString(new int[]{}, 7 + Color.blue(0)).intern();
        stringConstant21 = decodeString(new int[]{}, 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        stringConstant22 = decodeString(new int[]{}, 7 - View.MeasureSpec.getSize(0)).intern();
        stringConstant23 = buildString(7 - (ViewConfiguration.getFadingEdgeLength() >> 16), "", true, 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 131 + View.resolveSizeAndState(0, 0, 0)).intern();
        minVolume = AudioTrack.getMinVolume();
        stringConstant24 = buildString(7 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), "", false, 4 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), 135 - ExpandableListView.getPackedPositionType(0L)).intern();
        stringConstant25 = decodeString(new int[]{}, 8 + MotionEvent.axisFromString("")).intern();
        stringConstant26 = decodeString(new int[]{}, 7 + Color.green(0)).intern();
        // View.getDefaultSize(0, 0) is 0 and lastIndexOf on "" is -1, so this is length 6,
        // rotation 4 and offset 133.
        stringConstant27 = buildString(6 + View.getDefaultSize(0, 0), "", true, 4 + ExpandableListView.getPackedPositionType(0L), 132 - TextUtils.lastIndexOf("", '0')).intern();
        stringConstant28 = decodeString(new int[]{}, 5 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        // Pulled into locals first so the calls run in this order before buildString; a positive
        // elapsedRealtime makes elapsedSign 1 and the length 5.
        int elapsedSign = Long.compare(SystemClock.elapsedRealtime(), 0L);
        int fadeShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        scrollFriction = ViewConfiguration.getScrollFriction();
        stringConstant29 = buildString(4 + elapsedSign, "", false, 4 - fadeShift, 130 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))).intern();
        stringConstant30 = buildString(5 + TextUtils.getCapsMode("", 0, 0), "", true, 1 - Process.getGidForName(""), 130 + Color.red(0)).intern();
        stringConstant31 = decodeString(new int[]{}, 5 - TextUtils.getCapsMode("", 0, 0)).intern();
        stringConstant32 = buildString(4 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "", true, 4 + Color.alpha(0), 124 - TextUtils.getCapsMode("", 0, 0)).intern();
        int pidShift = Process.myPid() >> 22;
        int metaState = KeyEvent.normalizeMetaState(0);
        scrollFriction = ViewConfiguration.getScrollFriction();
        stringConstant33 = buildString(5 + pidShift, "", true, 2 + metaState, 129 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))).intern();
        stringConstant34 = buildString(4 + (KeyEvent.getMaxKeyCode() >> 16), "", true, 3 - Drawable.resolveOpacity(0, 0), 131 + Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)).intern();
        stringConstant35 = buildString(7 + Long.compare(SystemClock.currentThreadTimeMillis(), -1L), "", true, 4 - ImageFormat.getBitsPerPixel(0), 132 - View.MeasureSpec.getMode(0)).intern();
        stringConstant36 = decodeString(new int[]{}, 8 - TextUtils.getCapsMode("", 0, 0)).intern();
        // AndroidCharacter.getMirror('0') returns '0' itself, 48, as a digit has no mirror form,
        // so mirrorOffset is 9.
        int mirrorOffset = -39 + AndroidCharacter.getMirror('0');
        // currentThreadTimeMillis is never below 0, so comparing it with -1 gives 1 and the
        // rotation below is 6.
        int threadTimeSign = Long.compare(SystemClock.currentThreadTimeMillis(), -1L);
        // PointF.length(0, 0) is 0.0f, so its sign is 0 and the offset stays 123.
        float pointLength = PointF.length(0.0f, 0.0f);
        stringConstant37 = buildString(mirrorOffset, "", false, 5 + threadTimeSign, 123 - (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1))).intern();
        stringConstant38 = buildString(13 - KeyEvent.getDeadChar(0, 0), "", true, 9 - Color.green(0), 124 + Long.compare(SystemClock.currentThreadTimeMillis(), -1L)).intern();
        // MeasureSpec.getSize(0) is 0 and both lastIndexOf calls on "" give -1, so this is length
        // 10, rotation 5 and offset 120.
        stringConstant39 = buildString(10 + View.MeasureSpec.getSize(0), "", true, 6 + TextUtils.lastIndexOf("", '0'), 121 + TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        stringConstant40 = decodeString(new int[]{}, 11 + ExpandableListView.getPackedPositionType(0L)).intern();
        // TextUtils.indexOf on an empty string finds nothing and returns -1, so the length
        // argument is 11.
        stringConstant41 = decodeString(new int[]{}, 12 + TextUtils.indexOf("", '0')).intern();
        stringConstant42 = buildString(11 - TextUtils.getOffsetAfter("", 0), "", true, 7 - (ViewConfiguration.getTouchSlop() >> 8), 121 - TextUtils.indexOf("", '0', 0, 0)).intern();
        stringConstant43 = buildString(11 - View.resolveSizeAndState(0, 0, 0), "", true, 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 122 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        // indexOf("", '0') is -1, which makes the rotation 10, and indexOf("", "") is 0, which
        // leaves the offset at 123.
        stringConstant44 = buildString(14 - Long.compare(Process.getElapsedCpuTime(), 0L), "", false, 9 - TextUtils.indexOf("", '0'), 123 + TextUtils.indexOf("", "")).intern();
        stringConstant45 = decodeString(new int[]{}, 14 + (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        // Color.red(0) is 0, so the length argument is 8; BroadcastSender uses the result as its
        // extra name.
        extraKey = decodeString(new int[]{}, 8 + Color.red(0)).intern();
        stringConstant47 = buildString(10 + KeyEvent.getDeadChar(0, 0), "", true, 7 + (KeyEvent.getMaxKeyCode() >> 16), 127 + TextUtils.indexOf("", "")).intern();
        stringConstant48 = buildString(2 - View.resolveSizeAndState(0, 0, 0), "", false, 1 + Color.red(0), 140 + Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L)).intern();
        stringConstant49 = decodeString(new int[]{}, 3 + ExpandableListView.getPackedPositionGroup(0L)).intern();
        stringConstant50 = decodeString(new int[]{}, 3 - Color.red(0)).intern();
        stringConstant51 = buildString(14 - KeyEvent.getDeadChar(0, 0), "", false, 9 - View.MeasureSpec.getMode(0), 125 - View.MeasureSpec.getSize(0)).intern();
        stringConstant52 = decodeString(new int[]{}, 8 + TextUtils.getOffsetAfter("", 0)).intern();
        stringConstant53 = decodeString(new int[]{}, 3 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        stringConstant54 = decodeString(new int[]{}, 3 + TextUtils.getCapsMode("", 0, 0)).intern();
        // getTrimmedLength("") is 0, leaving the length at 4.
        stringConstant55 = decodeString(new int[]{}, 4 + TextUtils.getTrimmedLength("")).intern();
        // branchSeed is only read in this class, so nextBranch is 79, odd, and branchState becomes
        // 79.
        int nextBranch = branchSeed + 79;
        branchState = nextBranch % 128;
        // Branch counter: an even value dereferences null and fails on purpose.
        if (nextBranch % 2 == 0) {
            int nullLength = ((Object[]) null).length;
        }
    }

    /**
     * Every two ints of input become four chars: each int splits into high and low 16-bit halves,
     * the pair is rebuilt as 32-bit halves a and b, and 16 rounds XOR a with keys[round], XOR b
     * with lookupMix(a) and swap them. After the loop the last swap is undone and b, a take
     * keys[16] and keys[17]. The result is the first stringLen chars of the output.
     */
    private static String decodeString(int[] encoded, int stringLen) {
        // Lock held for the whole call because the loop index and both halves live in static
        // DecodeKeys fields that any other call would overwrite.
        synchronized (DecodeKeys.lock) {
            char[] block = new char[4];
            // Two chars per input int, so an encoded array of 4 ints gives 8 output slots.
            char[] output = new char[encoded.length << 1];
            // Cloned so the reversals below mutate only this call's copy.
            int[] keys = decodeTable.clone();
            DecodeKeys.i = 0;
            while (DecodeKeys.i < encoded.length) {
                block[0] = (char) (encoded[DecodeKeys.i] >> 16);
                block[1] = (char) encoded[DecodeKeys.i];
                // Reads encoded[i + 1], so encoded must hold an even number of ints.
                block[2] = (char) (encoded[DecodeKeys.i + 1] >> 16);
                block[3] = (char) encoded[DecodeKeys.i + 1];
                // The block chars are unsigned 16-bit values, so shifting and adding rebuilds each
                // half without sign bits spilling into the top.
                DecodeKeys.a = (block[0] << 16) + block[1];
                DecodeKeys.b = (block[2] << 16) + block[3];
                // Reversed before the rounds, so keys[0] here is the last entry of decodeTable and
                // the rounds walk the table from its end.
                DecodeKeys.reverse(keys);
                for (int round = 0; round < 16; ++round) {
                    DecodeKeys.a ^= keys[round];
                    DecodeKeys.b = DecodeKeys.lookupMix(DecodeKeys.a) ^ DecodeKeys.b;
                    int swap = DecodeKeys.a;
                    DecodeKeys.a = DecodeKeys.b;
                    DecodeKeys.b = swap;
                }
                // Undoes the swap made by the sixteenth round, so the final key XORs apply to the
                // halves in their pre-swap order.
                int swap = DecodeKeys.a;
                DecodeKeys.a = DecodeKeys.b;
                DecodeKeys.b = swap;
                DecodeKeys.b ^= keys[16];
                DecodeKeys.a ^= keys[17];
                int[] pair = new int[]{DecodeKeys.a, DecodeKeys.b};
                // Unsigned shift keeps the top 16 bits intact, and each char cast keeps only the
                // low 16 bits of its value.
                block[0] = (char) (DecodeKeys.a >>> 16);
                block[1] = (char) DecodeKeys.a;
                block[2] = (char) (DecodeKeys.b >>> 16);
                block[3] = (char) DecodeKeys.b;
                // Second reversal puts the copy back in decodeTable's order, so the next block
                // starts from the same arrangement as this one.
                DecodeKeys.reverse(keys);
                output[DecodeKeys.i << 1] = block[0];
                output[(DecodeKeys.i << 1) + 1] = block[1];
                output[(DecodeKeys.i << 1) + 2] = block[2];
                output[(DecodeKeys.i << 1) + 3] = block[3];
                // i steps by two ints per block while output uses i << 1, so the block read at i =
                // 2 lands in output slots 4 to 7.
                DecodeKeys.i += 2;
            }
            return new String(output, 0, stringLen);
        }
    }

    /**
     * Shifts each of the first stringLen source chars by offset minus tableShift, with char
     * arithmetic wrapping mod 65536; with offset 132 and tableShift 24 each char rises by 108. A
     * positive rotation then rotates left, so "abcde" with rotation 2 becomes "cdeab", and reverse
     * turns that into "baedc".
     */
    private static String buildString(int stringLen, String source, boolean reverse, int rotation, int offset) {
        char[] sourceChars = source != null ? source.toCharArray() : null;
        // Serialized because the index, current char and rotation amount sit in static DecodeState
        // fields shared by every call.
        synchronized (DecodeState.lock) {
            char[] cArray = new char[stringLen];
            DecodeState.i = 0;
            while (DecodeState.i < stringLen) {
                DecodeState.current = sourceChars[DecodeState.i];
                cArray[DecodeState.i] = (char) (offset + DecodeState.current);
                cArray[DecodeState.i] -= tableShift;
                ++DecodeState.i;
            }
            if (rotation > 0) {
                DecodeState.pos = rotation;
                // Works from a copy because cArray is both the source and the target of the two
                // arraycopy calls.
                char[] copy = new char[stringLen];
                System.arraycopy(cArray, 0, copy, 0, stringLen);
                // The first rotation chars go to the tail and the rest move to the front; a
                // rotation larger than stringLen makes these copies throw.
                System.arraycopy(copy, 0, cArray, stringLen - DecodeState.pos, DecodeState.pos);
                System.arraycopy(copy, DecodeState.pos, cArray, 0, stringLen - DecodeState.pos);
            }
            if (reverse) {
                // Reversal happens after rotation, so the two steps do not commute: rotating "abc"
                // by 1 then reversing gives "acb", not "cba" rotated.
                char[] reversed = new char[stringLen];
                DecodeState.i = 0;
                while (DecodeState.i < stringLen) {
                    reversed[DecodeState.i] = cArray[stringLen - DecodeState.i - 1];
                    ++DecodeState.i;
                }
                cArray = reversed;
            }
            return new String(cArray);
        }
    }

    /**
     * Sets the shared values both routines read; the static initializer calls it first, and
     * calling it again resets them to the same values.
     */
    static void initTables() {
        decodeTable = new int[]{};
        tableShift = 24;
    }

}
