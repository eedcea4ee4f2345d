/*
 * Provides the division step of the expression evaluator: apply chooses a numeric type from its
 * two operands and divides in that type, and getOperator builds the operator's text with a private
 * block decoder. The static guardState and guardSlot counters are stepped on every call and choose
 * which branch runs. The decoder keeps its position in BlockDecodeState, so it runs under that
 * class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public final class DivideOperator extends ArithmeticOperator
{
    // Key words for the string decoder
    private static char xorKeyB;
    private static char xorKeyA;
    private static char xorKeyC;
    private static char xorKeyD;
    // Control-flow counters
    private static int guardState = 0;
    private static int guardSlot = 1;

    static {
        xorKeyC = '\u75be';
        xorKeyA = '\ue023';
        xorKeyD = '\u7850';
        xorKeyB = '\u57f3';
    }

    public DivideOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }
    
    /**
     * A Double on either side gives double division, so 7 and 2.0 give 3.5. Otherwise a Long on
     * either side gives long division, and two other integer types give int division, so 7 and 2
     * give 3. An integer divisor of zero throws ArithmeticException, while double division gives
     * infinity or NaN.
     */
    @Override
    public final Number apply(Number n, Number n2) {
        int state = guardState + 13;
        guardSlot = state % 128;
        if (state % 2 == 0) {
        }
        if (!(n instanceof Double)) {
            int state2 = guardSlot + 75;
            guardState = state2 % 128;
            if (state2 % 2 != 0) {
                boolean isDouble = n2 instanceof Double;
                int flag;
                try {
                    int length = ((Object[]) null).length;
                    flag = isDouble ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                switch (flag) {
                    case 1: {
                        return n.doubleValue() / n2.doubleValue();
                    }
                    default:
                        break;
                }
            } else if (n2 instanceof Double) {
                return n.doubleValue() / n2.doubleValue();
            }
            // Case 50, a Long on the left, falls through to the long division below, while case 36
            // still checks the right operand.
            switch ((n instanceof Long) ? 50 : 36) {
                case 36: {
                    switch ((n2 instanceof Long) ? 0 : 1) {
                        case 1: {
                            return n.intValue() / n2.intValue();
                        }
                        default:
                            return n.longValue() / n2.longValue();
                    }
                }
                default:
                    break;
            }
            return n.longValue() / n2.longValue();
        }
        return n.doubleValue() / n2.doubleValue();
    }
    
    @Override
    public final String getOperator() {
        int state = guardState + 77;
        guardSlot = state % 128;
        if (state % 2 == 0) {
        }
        // View.getDefaultSize(0, 0) returns 0 for an unspecified measure spec, so a one-char
        // result is requested.
        String s = decryptString("", 1 + View.getDefaultSize(0, 0)).intern();
        int state2 = guardState + 15;
        guardSlot = state2 % 128;
        if (state2 % 2 == 0) {
        }
        return s;
    }

    /**
     * Decodes a string encrypted in 16-round TEA-style blocks of two chars.
     *
     * @param encoded the encoded string
     * @param length  the output length
     * @return the decoded string
     */
    private static String decryptString(String encoded, int length) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        int outputLength = length;

        // BlockDecodeState.index is shared static state, so the lock keeps concurrent decodes from
        // moving each other's position.
        synchronized (BlockDecodeState.lock) {
            char[] output = new char[data.length];
            BlockDecodeState.index = 0;
            char[] vectors = new char[2];
            while (BlockDecodeState.index < data.length) {
                vectors[0] = data[BlockDecodeState.index];
                vectors[1] = data[BlockDecodeState.index + 1];
                // Each two-char block runs 16 inverse rounds: the second char is corrected with
                // keys C and D, then the first with keys B and A, and delta falls by 40503 per
                // round. The char casts keep only the low 16 bits of each result.
                int delta = 58224;
                for (int round = 0; round < 16; round++) {
                    vectors[1] = (char)(vectors[1] - (vectors[0] + delta ^ (vectors[0] << 4) + xorKeyC ^ (vectors[0] >>> 5) + xorKeyD));
                    vectors[0] = (char)(vectors[0] - (vectors[1] + delta ^ (vectors[1] << 4) + xorKeyB ^ (vectors[1] >>> 5) + xorKeyA));
                    delta -= 40503;
                }
                output[BlockDecodeState.index] = vectors[0];
                output[BlockDecodeState.index + 1] = vectors[1];
                BlockDecodeState.index += 2;
            }
            // Only the first length chars are kept, so any chars of the last block beyond the
            // requested length are dropped.
            return new String(output, 0, outputLength);
        }
    }
}
