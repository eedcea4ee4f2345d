/*
 * Gives the strictly-less test of relational expressions and its operator text. getOperator
 * derives five arguments from platform calls and passes them to decodeString, which reads static
 * tables and writes shared GlobalState fields under GlobalState.sharedLock. The guard counters are
 * stepped modulo 128 and shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class LessThanOperator extends RelationalExpression
{
    // Tables and offsets for the string decoder
    private static int indexOffset;
    /**
     * Added to the n4 argument to get the decoded length, and to any table entry read as the
     * length.
     */
    private static int key5;
    private static int charOffset;
    private static byte[] key1;
    private static short[] key2;
    // Control-flow counters
    private static int guardState = 0;
    private static int guardSlot = 1;

    static {
        // Added to the n2 argument to index the tables.
        indexOffset = -1553909601;
        key5 = 3;
        // Added to the n3 argument to form the first decoded char.
        charOffset = -1821120602;
        key1 = new byte[]{-2};
    }

    public LessThanOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }
    
    @Override
    final boolean resultToBool(final int n) {
        int state = guardState + 3;
        guardSlot = state % 128;
        if (state % 2 == 0) {
        }
        // A non-negative result gives false; a negative one gives true only when guardSlot plus 75
        // is even.
        switch ((n < 0) ? 1 : 0) {
            case 0: {
                return false;
            }
            default: {
                int state2 = guardSlot + 75;
                guardState = state2 % 128;
                switch (state2 % 2 != 0 ? 1 : 0) {
                    case 1: {
                        return false;
                    }
                    default: {
                        return true;
                    }
                }
            }
        }
    }
    
    @Override
    public final String getOperator() {
        int state = guardSlot + 103;
        guardState = state % 128;
        if (state % 2 != 0) {
        }
        short s = (short) (-1 + (ViewConfiguration.getScrollBarSize() >> 8));
        int start = 1553909600 - TextUtils.indexOf("", '0', 0, 0);
        int firstChar = 1821120662 + View.resolveSize(0, 0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The byte argument is -93 plus the sign of the packed position: -1, 0 or 1.
        String s1 = decodeString(s, start, firstChar,
                (byte) (-93 + (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                -5 - TextUtils.indexOf("", '0', 0)).intern();
        int state2 = guardSlot + 45;
        guardState = state2 % 128;
        if (state2 % 2 != 0) {
        }
        return s1;
    }

    // Decodes a string by walking a table backwards and adding each XOR-ed entry to the previous char.
    private static String decodeString(final short n, final int n2, final int n3, final byte b, final int n4) {
        String result;
        // The GlobalState fields are static loop state, so the lock is held until the string is
        // built.
        synchronized (GlobalState.sharedLock) {
            final StringBuilder sb = new StringBuilder();
            int length = n4 + key5;
            // Exactly -1 means the length is read from the table; for example, n4 = -4 with key5 =
            // 3 gives -1.
            int fromTable = length == -1 ? 1 : 0;
            if (fromTable != 0) {
                if (key1 != null) {
                    length = (byte) (key1[n2 + indexOffset] + key5);
                } else {
                    length = (short) (key2[n2 + indexOffset] + key5);
                }
            }
            if (length > 0) {
                // Start of a backward walk through the table; one is added when the length came
                // from the table, so the walk reads only the entries after that length entry.
                GlobalState.sharedCounter = n2 + length - 2 + indexOffset + (fromTable != 0 ? 1 : 0);
                GlobalState.sharedByte = b;
                GlobalState.sharedCharA = (char) (n3 + charOffset);
                sb.append(GlobalState.sharedCharA);
                GlobalState.sharedCharB = GlobalState.sharedCharA;
                GlobalState.sharedIndex = 1;
                while (GlobalState.sharedIndex < length) {
                    if (key1 != null) {
                        byte value = key1[GlobalState.sharedCounter--];
                        // Each next char is the previous char plus the table entry, shifted by n
                        // and narrowed to a byte, then XOR the byte argument.
                        GlobalState.sharedCharA = (char) (GlobalState.sharedCharB + ((byte) (value + n) ^ GlobalState.sharedByte));
                    } else {
                        short value = key2[GlobalState.sharedCounter--];
                        GlobalState.sharedCharA = (char) (GlobalState.sharedCharB + ((short) (value + n) ^ GlobalState.sharedByte));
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
}
