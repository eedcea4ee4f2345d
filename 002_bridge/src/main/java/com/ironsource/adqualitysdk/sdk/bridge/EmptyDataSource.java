/*
 * Provides one shared expression node with an empty source position; evaluating it yields a new
 * ObjectValue wrapping null. The static initializer fills the keys and the byte table through
 * initTables before it creates the INSTANCE that getInstance returns. toString gets its text from
 * decodeText. decodeText reads those tables and keeps its running values in GlobalState fields
 * while holding GlobalState.sharedLock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class EmptyDataSource extends Expression {
    private static EmptyDataSource INSTANCE;
    private static int keyA;
    private static int keyB;
    private static int keyC;
    private static byte[] byteTable;
    private static short[] shortTable;
    private static int counterA = 0;
    private static int counterB;

    static {
        counterB = 1;
        // initTables runs before INSTANCE is created, so the keys and byteTable are in place
        // before any toString call.
        initTables();
        INSTANCE = new EmptyDataSource();
        int i = counterA + 73;
        counterB = i % 128;
        int i2 = i % 2;
    }

    public EmptyDataSource() {
        // Each instance gets a position built from an empty string and -1.
        super(SourcePosition.create("", -1));
    }

    /**
     * Synchronized on the class; it returns the object made in the static initializer, so all
     * callers share it.
     */
    public static synchronized EmptyDataSource getInstance() {
        int i2 = counterA + 71;
        counterB = i2 % 128;
        EmptyDataSource emptyDataSource = INSTANCE;
        if (i2 % 2 == 0) {
            int i3 = 93 / 0;
        }
        int i4 = counterA + 59;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return emptyDataSource;
    }

    @Override
    public final ObjectValue evaluate(Scope scope, EvalState evalContext) {
        // scope and evalContext are not read; a fresh value wrapping null is built on each call.
        ObjectValue objectValue = new ObjectValue(null);
        int i2 = counterB + 33;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return objectValue;
    }

    @Override
    public final String toString() {
        int i2 = counterB + 5;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        // decodeText adds keyA to the second argument, keyC to the third and keyB to the fifth, so
        // each argument here pairs a constant with an Android query.
        String intern = decodeText((short) TextUtils.getOffsetAfter("", 0), -367404336 - (android.os.Process.myTid() >> 22),
                -1821139300 + Color.argb(0, 0, 0, 0), (byte) (-10 - TextUtils.getCapsMode("", 0, 0)),
                -20 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        int i4 = counterB + 99;
        counterA = i4 % 128;
        int i5 = i4 % 2;
        return intern;
    }

    // Decodes an obfuscated string constant from the byte or short table.
    private static String decodeText(short s, int i, int i2, byte b, int i3) {
        short s2 = s;
        int i4 = i;
        int i5 = i2;
        byte b2 = b;
        int i6 = i3;
        String result;
        synchronized (GlobalState.sharedLock) {
            StringBuilder sb = new StringBuilder();
            // The char count is i6 plus keyB. Only when that sum is exactly -1 is the count read
            // from the table at i4 + keyA instead.
            int i8 = i6 + keyB;
            boolean z = i8 == -1;
            if (z) {
                if (byteTable != null) {
                    i8 = (byte) (byteTable[i4 + keyA] + keyB);
                } else {
                    i8 = (short) (shortTable[i4 + keyA] + keyB);
                }
            }
            // A count of zero or less yields an empty string.
            if (i8 > 0) {
                // sharedCounter starts at the table index of the last char and walks downward. The
                // extra one when the count came from the table skips the slot that stored the
                // count.
                GlobalState.sharedCounter = i4 + i8 - 2 + keyA + (z ? 1 : 0);
                GlobalState.sharedByte = b2;
                // The first char does not come from a table: it is the third argument plus keyC.
                GlobalState.sharedCharA = (char) (i5 + keyC);
                sb.append(GlobalState.sharedCharA);
                GlobalState.sharedCharB = GlobalState.sharedCharA;
                GlobalState.sharedIndex = 1;
                while (GlobalState.sharedIndex < i8) {
                    if (byteTable != null) {
                        byte b3 = byteTable[GlobalState.sharedCounter--];
                        // Each later char is the previous char plus the table entry added to s and
                        // then XORed with b. For example, previous char 100, entry 3, s 0 and b 0
                        // give 103.
                        GlobalState.sharedCharA = (char) (GlobalState.sharedCharB + ((byte) (b3 + s2) ^ GlobalState.sharedByte));
                    } else {
                        short s3 = shortTable[GlobalState.sharedCounter--];
                        GlobalState.sharedCharA = (char) (GlobalState.sharedCharB + ((short) (s3 + s2) ^ GlobalState.sharedByte));
                    }
                    sb.append(GlobalState.sharedCharA);
                    GlobalState.sharedCharB = GlobalState.sharedCharA;
                    GlobalState.sharedIndex++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    static void initTables() {
        // Sets the keys and the byte table that decodeText reads; shortTable is left unassigned.
        EmptyDataSource.keyA = 367404336;
        EmptyDataSource.keyB = 19;
        EmptyDataSource.keyC = 1821139410;
        EmptyDataSource.byteTable = new byte[]{-15, -10, 1, -15};
    }
}
