/*
 * Produces strings by running stored character data through a key-stream decoder whose parameters
 * are partly computed from Android platform calls. The static initializer sets the shared mixing
 * constants before its first decode. Each instance decodes three keys once in its constructor. The
 * two decrypt methods return a key, then a freshly decoded middle string, then the caller's text,
 * with null parts treated as empty.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class StringDecryptor {

    /**
     * XORed into every output char; only its low 16 bits survive the cast to char.
     */
    private static long keySeed;
    private static int counter;
    private static char mask;

    private String primaryKey;
    private String secondaryKey;
    private String tertiaryKey;

    static {
        // Must come first, because decodeChars reads keySeed, counter and mask, which are still
        // zero until this runs.
        initStatics();

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The sign of the timeout (-1, 0 or 1) is added to the first argument; a positive timeout
        // adds 1.
        long globalActionKeyTimeoutPrefix =
                globalActionKeyTimeout < 0
                        ? -1
                        : globalActionKeyTimeout == 0 ? 0 : 1;

        decodeChars(
                        (char) (38539 + globalActionKeyTimeoutPrefix),
                        "",
                        "",
                        1182044628
                                + TextUtils.getOffsetBefore("", 0),
                        "")
                .intern();
    }

    public StringDecryptor() {
        // The pid shifted right by 22 is zero for any pid below 4194304, which leaves the constant
        // unchanged.
        primaryKey =
                decodeChars(
                        (char) (1 + TextUtils.lastIndexOf("", '0', 0)),
                        "",
                        "",
                        -1901284609 - (android.os.Process.myPid() >> 22),
                        "")
                        .intern();

        secondaryKey =
                decodeChars(
                        (char) TextUtils.getOffsetBefore("", 0),
                        "",
                        "",
                        -2046056536 + View.resolveSize(0, 0),
                        "")
                        .intern();

        tertiaryKey =
                decodeChars(
                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                        "",
                        "",
                        738156328 + Color.blue(0),
                        "")
                        .intern();

        decodeChars(
                        (char) (64189 - Color.argb(0, 0, 0, 0)),
                        "",
                        "",
                        1484462421 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        "")
                .intern();
    }

    public final String decryptPrimary(String decodedPart) {
        return joinParts(primaryKey, decodedPart);
    }

    public final String decryptSecondary(String decodedPart) {
        return joinParts(secondaryKey, decodedPart);
    }

    private static String joinParts(String leftPart, String rightPart) {
        // Color.rgb(0, 0, 0) is 0xFF000000 as an int, so the first argument is 16351. For a group
        // position, getPackedPositionChild(0L) returns -1.
        return (leftPart != null ? leftPart : "")
                + decodeChars(
                (char) (16793567 + Color.rgb(0, 0, 0)),
                "",
                "",
                -1585964270 + ExpandableListView.getPackedPositionChild(0L),
                "")
                .intern()
                + (rightPart != null ? rightPart : "");
    }

    public final String getTertiaryKey() {
        return tertiaryKey;
    }

    public final String getPrimaryKey() {
        return primaryKey;
    }

    public static String getDefaultKey() {
        // 64188 minus -1 gives 64189, the same first argument as the constructor's last decode.
        // The second argument also matches while both shifted values are zero.
        return decodeChars(
                        (char) (64188 - ExpandableListView.getPackedPositionChild(0L)),
                        "",
                        "",
                        1484462421 + (android.os.Process.myTid() >> 22),
                        "")
                .intern();
    }

    // Decodes the data chars with a key stream derived from the two key arrays, under the shared lock.
    private static String decodeChars(
            char stringLength,
            String encodedStringChars,
            String encodedByteScrambler,
            int offsetSpreadWordSize,
            String le32Cryptodata) {
        char[] ct = le32Cryptodata != null ? le32Cryptodata.toCharArray() : null;
        char[] scramble = encodedByteScrambler != null ? encodedByteScrambler.toCharArray() : null;
        char[] data = encodedStringChars != null ? encodedStringChars.toCharArray() : null;

        char marker;

        synchronized (SyncState.lock) {
            char[] initVector = ct.clone();
            char[] decodingBytes = scramble.clone();

            // The clones leave the caller's arrays untouched. Only slot 0 takes the length
            // argument, and only slot 2 takes the low 16 bits of the int.
            initVector[0] ^= stringLength;
            decodingBytes[2] +=
                    (char) offsetSpreadWordSize;

            int n = data.length;
            char[] blockBuffer = new char[n];
            // The loop index is a shared static field, which is why the lock covers the whole
            // loop. At index 5, index1 is 1, index3 is 3 and index4 is 0.
            for (SyncState.counter = 0; SyncState.counter < n; SyncState.counter++) {
                int index3 = (SyncState.counter + 2) % 4;
                int index4 = (SyncState.counter + 3) % 4;

                int index1 = SyncState.counter % 4;

                // marker is the remainder computed from slot index1. The quotient computed from
                // slot index4 goes back into the other array, and marker then replaces slot
                // index4.
                marker =
                        (char)
                                (((initVector[index1] * 32718) + decodingBytes[index3]) % 65535);
                decodingBytes[index4] =
                        (char)
                                (((initVector[index4] * 32718) + decodingBytes[index3]) / 65535);
                initVector[index4] = marker;

                // Each output char is the data char XORed with the just-updated slot and the three
                // static constants.
                blockBuffer[SyncState.counter] =
                        (char)
                                (data[SyncState.counter]
                                        ^ initVector[index4]
                                        ^ keySeed
                                        ^ counter
                                        ^ mask);
            }
            return new String(blockBuffer);
        }
    }

    /**
     * Resets the shared constants that every decode mixes in.
     */
    static void initStatics() {
        keySeed = 3201491059165449723L;
        counter = 0x0;
        mask = 0x0000;
    }
}
