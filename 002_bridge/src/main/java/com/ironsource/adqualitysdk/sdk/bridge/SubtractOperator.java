/*
 * Subtracts two Numbers with type promotion: double if either operand is a Double, else long if
 * either is a Long, else int. getOperator gets its symbol by permuting a fixed string with
 * CharPermuter and undoing a rolling XOR in decode, then interns it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

/**
 * Subtract operator evaluates to a difference of left-operand and right-operand.
 *
 */
public final class SubtractOperator extends ArithmeticOperator {

    private static long xorKey;
    private static int branchCounter = 0;
    private static int branchSeed = 1;

    static {
        xorKey = -5792923632142541708L;
    }

    public SubtractOperator(final Expression leftOperand,
                            final Expression rightOperand,
                            final SourcePosition position) {
        super(leftOperand, rightOperand, position);
    }

    @Override
    public final Number apply(final Number leftNumber, final Number rightNumber) {
        if (!(leftNumber instanceof Double) && !(rightNumber instanceof Double)) {
            // A Long left operand goes straight to the long subtraction. Otherwise the right
            // operand decides between long and int, so 5 - 2L gives the Long 3.
            if (!(leftNumber instanceof Long)) {
                int next = branchCounter + 47;
                branchSeed = next % 128;
                if (next % 2 == 0) {
                    // the counters keep opposite parity, so this branch is not taken
                    throw new NullPointerException();
                }
                if (!(rightNumber instanceof Long)) {
                    return leftNumber.intValue() - rightNumber.intValue();
                }
            }
            return leftNumber.longValue() - rightNumber.longValue();
        }
        Double r = leftNumber.doubleValue() - rightNumber.doubleValue();
        int next = branchCounter + 89;
        branchSeed = next % 128;
        return r;
    }

    @Override
    public final String getOperator() {
        int step = branchSeed + 67;
        branchCounter = step % 128;
        // The shift gives an offset of 0 whenever the fade duration is below 65536.
        String words = decode("\uebb6\udba4\ueb9b\u2dfc\u2874", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern();
        int next = branchSeed + 91;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            // the counters keep opposite parity, so this branch is not taken
            throw new NullPointerException();
        }
        return words;
    }

    // Rolling XOR over the chars following a four-char header.
    private static String decode(String str, int offset) {
        char[] input = str != null ? str.toCharArray() : null;
        String result;
        synchronized (XorCipher.lock) {
            // The permuted array must hold at least four chars. Its first four act as a header
            // that the loop reads but never changes, so every later char is keyed against the same
            // four values.
            char[] output = CharPermuter.permute(xorKey, input, offset);
            XorCipher.index = 4;
            while (XorCipher.index < output.length) {
                XorCipher.position = XorCipher.index - 4;
                // Char i is XORed with header char i%4 and with the low 16 bits of (i-4) * xorKey;
                // for i = 5 that is header char 1 and xorKey truncated to a char.
                output[XorCipher.index] = (char) (output[XorCipher.index] ^ output[XorCipher.index % 4] ^ XorCipher.position * xorKey);
                XorCipher.index++;
            }
            // The header is dropped, so the result is four chars shorter than the permuted array.
            result = new String(output, 4, output.length - 4);
        }
        return result;
    }

}
