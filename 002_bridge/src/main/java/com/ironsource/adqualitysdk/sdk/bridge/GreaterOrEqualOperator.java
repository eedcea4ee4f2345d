/*
 * Implements the greater-or-equal comparison node: the base class holds the operands and position,
 * resultToBool maps a comparison result to a boolean, and getOperator returns the symbol text
 * built by decodeString. Two shared static counters are stepped on every call, and their parity
 * picks the branch arms.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

public final class GreaterOrEqualOperator extends RelationalExpression
{
    // Key values for the string decoder
    private static long key;
    private static int keyMask;
    private static char keyO;
    // Control-flow counters
    private static int guardState = 0;
    /**
     * guardState starts even and guardSlot odd. Every update sets one counter to the other plus an
     * odd constant, so both parities hold on every call and fix the arms taken below.
     */
    private static int guardSlot = 1;

    static {
        key = -9082196244975449637L;
        keyMask = 0;
        keyO = '\0';
    }

    public GreaterOrEqualOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }
    
    /**
     * Yields true exactly when n >= 0. n = 0 takes case 45, and n = -3 reaches the default arm,
     * where state2 is odd by the counter parity, so arm 1 returns false.
     */
    @Override
    final boolean resultToBool(final int n) {
        int state = guardState + 67;
        guardSlot = state % 128;
        if (state % 2 == 0) {
        }
        switch ((n >= 0) ? 45 : 82) {
            case 45: {
                return true;
            }
            default: {
                int state2 = guardState + 47;
                guardSlot = state2 % 128;
                switch (state2 % 2 == 0 ? 0 : 1) {
                    case 0:
                        try {
                            ((GreaterOrEqualOperator) null).superHashCode();
                            return false;
                        } catch (Throwable e) {
                            throw e;
                        }
                    default:
                        return false;
                }
            }
        }
    }
    
    @Override
    public final String getOperator() {
        int state = guardSlot + 75;
        guardState = state % 128;
        if (state % 2 != 0) {
        }
        // The seed and offset come from these framework calls, and the result is interned, so
        // equal texts share one String.
        String s = decodeString((char) (15189 - TextUtils.getCapsMode("", 0, 0)), "", "",
                View.MeasureSpec.getMode(0), "").intern();
        int state2 = guardState + 93;
        guardSlot = state2 % 128;
        // guardState is even here, so state2 is odd and case 92 returns s.
        switch (state2 % 2 == 0 ? 65 : 92) {
            case 92:
                return s;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return s;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    // Decodes a string with a keystream generated from two four-char state arrays.
    private static String decodeString(final char seed, final String encoded, final String secondState, final int offset, final String firstState) {
        final char[] firstChars = firstState != null ? firstState.toCharArray() : null;
        final char[] secondChars = secondState != null ? secondState.toCharArray() : null;
        final char[] data = encoded != null ? encoded.toCharArray() : null;
        String result;
        // XorDecoderState's index and temp are static, so the whole decode holds its lock.
        synchronized (XorDecoderState.lock) {
            final char[] first = (char[]) firstChars.clone();
            final char[] second = (char[]) secondChars.clone();
            first[0] ^= seed;
            second[2] += (char) offset;
            final int length = data.length;
            final char[] output = new char[length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < length) {
                final int n3 = (XorDecoderState.index + 2) % 4;
                final int n4 = (XorDecoderState.index + 3) % 4;
                // At index i, the step reads first[i % 4] and second[(i + 2) % 4] and rewrites
                // slot (i + 3) % 4 of both arrays. For example, first[i % 4] = 2 and second[(i +
                // 2) % 4] = 5 give temp = 65441 % 65535 = 65441.
                XorDecoderState.temp = (char) ((first[XorDecoderState.index % 4] * 32718 + second[n3]) % 65535);
                second[n4] = (char) ((first[n4] * 32718 + second[n3]) / 65535);
                first[n4] = XorDecoderState.temp;
                // Only the low 16 bits of the long key reach the output char after the casts.
                output[XorDecoderState.index] = (char) (int) (data[XorDecoderState.index] ^ first[n4] ^ key ^ keyMask ^ keyO);
                XorDecoderState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
