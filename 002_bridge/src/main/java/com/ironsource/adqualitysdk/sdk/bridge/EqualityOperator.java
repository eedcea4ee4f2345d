/*
 * Supplies the equality rules a comparison expression relies on: a compare result counts as equal
 * only when it is zero, strings match by content, and other objects match only by identity.
 * getOperator returns the operator text from a private decoder that is keyed by the static seed
 * and serializes on XorDecodeState's lock. The static guardState and guardSlot counters are
 * stepped on each call and choose between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class EqualityOperator extends ComparisonExpression
{
    // Key for the string decoder
    private static long seed;
    // Control-flow counters
    private static int guardState = 0;
    private static int guardSlot = 1;

    static {
        seed = -2786780771949526753L;
    }

    public EqualityOperator(final Expression left, final Expression right, final SourcePosition position) {
        super(left, right, position);
    }
    
    @Override
    final boolean resultToBool(final int n) {
        int state = guardState + 73;
        guardSlot = state % 128;
        if (state % 2 == 0) {
        }
        // Zero maps to case 30 and returns true, while any other result, such as -1 or 5, returns
        // false.
        switch ((n == 0) ? 30 : 85) {
            case 30: {
                int state2 = guardSlot + 37;
                guardState = state2 % 128;
                if (state2 % 2 != 0) {
                }
                int state3 = guardSlot + 97;
                guardState = state3 % 128;
                if (state3 % 2 != 0) {
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    final boolean compareStrings(final String s, final String s2) {
        int state = guardSlot + 19;
        guardState = state % 128;
        if (state % 2 != 0) {
        }
        // s must be non-null, while a null s2 simply gives false.
        boolean equals = s.equals(s2);
        int state2 = guardSlot + 89;
        guardState = state2 % 128;
        if (state2 % 2 != 0) {
        }
        return equals;
    }

    @Override
    final boolean compareObjects(final Object left, final Object right) {
        // This is a reference identity test only: two separate objects with equal contents, such
        // as two new Integer(1000) instances, compare unequal.
        switch ((left == right) ? 1 : 0) {
            case 1: {
                int state = guardState + 15;
                guardSlot = state % 128;
                if (state % 2 == 0) {
                }
                return true;
            }
            default: {
                int state = guardSlot + 93;
                guardState = state % 128;
                switch (state % 2 != 0 ? 42 : 28) {
                    case 42:
                        try {
                            int zero = 89 / 0;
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
        int state = guardState + 95;
        guardSlot = state % 128;
        String s;
        switch (state % 2 == 0 ? 1 : 0) {
            case 0:
                // A timeout below 65536 shifted right by 16 is 0, so the decoder is asked for one
                // char.
                s = decode("", 1 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
                break;
            default:
                // Java masks an int shift distance to five bits, so >> 95 shifts by 31. That gives
                // 0 for a non-negative timeout, and 1 >>> 0 is again 1.
                s = decode("", 1 >>> (ViewConfiguration.getDoubleTapTimeout() >> 95)).intern();
                break;
        }
        int state2 = guardState + 109;
        guardSlot = state2 % 128;
        switch (state2 % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    int zero = 49 / 0;
                    return s;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return s;
        }
    }

    // Decodes a string whose first four chars serve as the rolling XOR key.
    private static String decode(final String encoded, final int count) {
        char[] raw = encoded != null ? encoded.toCharArray() : null;
        String result;
        // firstIndex and secondIndex are shared static fields, so the lock keeps concurrent
        // decodes from interfering with each other.
        synchronized (XorDecodeState.lock) {
            char[] data = CharPermuter.permute(seed, raw, count);
            XorDecodeState.firstIndex = 4;
            while (XorDecodeState.firstIndex < data.length) {
                XorDecodeState.secondIndex = XorDecodeState.firstIndex - 4;
                // Each char past the key is XORed with key char index % 4 and with (index - 4) *
                // seed, then truncated to 16 bits. For example, index 5 uses key char 1 and 1 *
                // seed.
                data[XorDecodeState.firstIndex] = (char) (int) (data[XorDecodeState.firstIndex]
                        ^ data[XorDecodeState.firstIndex % 4] ^ XorDecodeState.secondIndex * seed);
                XorDecodeState.firstIndex++;
            }
            // The four key chars are dropped, so the result holds data.length - 4 chars.
            result = new String(data, 4, data.length - 4);
        }
        return result;
    }
}
