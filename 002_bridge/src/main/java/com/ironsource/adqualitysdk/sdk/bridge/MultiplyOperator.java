/*
 * Multiplies two Numbers with type promotion and supplies the operator's symbol through a
 * shift-and-rotate decoder. apply picks the widest type among the inputs: double if either is a
 * Double, else long if either is a Long, else int. getOperator chooses between two decode calls by
 * the parity of a static counter that both methods update, and interns the result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * Multiply operator evaluates to a product of left-operand and right-operand.
 * Multiplication supports any type of Numbers.
 *
 */
public final class MultiplyOperator extends ArithmeticOperator {

    /**
     * Subtracted from every char after the base is added in decode.
     */
    private static int charOffset;
    private static int branchCounter = 0;
    private static int branchSeed = 1;

    static {
        charOffset = 18;
    }

    public MultiplyOperator(final Expression leftOperand,
                            final Expression rightOperand,
                            final SourcePosition position) {
        super(leftOperand, rightOperand, position);
    }

    @Override
    public final Number apply(final Number leftNumber, final Number rightNumber) {
        int step = branchCounter + 105;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            // the counters keep opposite parity, so this branch is not taken
            throw new NullPointerException();
        }

        if (!(leftNumber instanceof Double) && !(rightNumber instanceof Double)) {
            if (!(leftNumber instanceof Long) && !(rightNumber instanceof Long)) {
                // Any Number that is neither a Double nor a Long is multiplied through intValue,
                // and int overflow wraps: 65536 * 65536 gives 0.
                return leftNumber.intValue() * rightNumber.intValue();
            }
            // Reached when at least one operand is a Long and neither is a Double, so an Integer 3
            // times 4L gives the Long 12.
            Long product = leftNumber.longValue() * rightNumber.longValue();
            int next = branchSeed + 53;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                // the counters keep opposite parity, so this branch is not taken
                throw new ArithmeticException("/ by zero");
            }
            return product;
        }

        Double product = leftNumber.doubleValue() * rightNumber.doubleValue();
        int next = branchSeed + 17;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            // the counters keep opposite parity, so this branch is not taken
            throw new ArithmeticException("/ by zero");
        }
        return product;
    }

    @Override
    public final String getOperator() {
        int b = branchSeed + 123;
        branchCounter = b % 128;
        String symbol;
        if (b % 2 != 0) {
            symbol = decode(0 << ViewConfiguration.getDoubleTapTimeout() - 121, "\0", true,
                    -TextUtils.indexOf("", 'Z', 0), 65 + (byte) KeyEvent.getModifierMetaStateMask()).intern();
        } else {
            // With a double-tap timeout below 65536 the shift gives 0, so this call decodes a
            // single char.
            symbol = decode(1 + (ViewConfiguration.getDoubleTapTimeout() >> 16), "\0", false,
                    -TextUtils.indexOf("", '0', 0), 61 + (byte) KeyEvent.getModifierMetaStateMask()).intern();
        }
        return symbol;
    }

    // Adds a base to each char, then optionally rotates and reverses the result.
    private static String decode(int length, String str, boolean reverse, int shift, int base) {
        // A null str fails when the first char is read, and length must not exceed the input's
        // length.
        char[] input = str != null ? str.toCharArray() : null;
        String result;
        synchronized (ShiftCipher.lock) {
            int count = length;
            char[] output = new char[length];
            ShiftCipher.index = 0;
            while (ShiftCipher.index < count) {
                ShiftCipher.current = input[ShiftCipher.index];
                // The sum is narrowed to a char and the compound -= keeps it 16-bit, so values
                // wrap modulo 65536: a base of 70 with input char 5 gives 70 + 5 - 18 = 57.
                output[ShiftCipher.index] = (char) (base + ShiftCipher.current);
                output[ShiftCipher.index] -= charOffset;
                ShiftCipher.index++;
            }
            // A positive shift rotates left by that many chars, so with count 4 and shift 1,
            // "abcd" becomes "bcda". The copy is needed because both moves must read the order
            // before rotation, and a shift larger than count makes arraycopy throw.
            if (shift > 0) {
                ShiftCipher.shift = shift;
                char[] copy = new char[count];
                System.arraycopy(output, 0, copy, 0, count);
                System.arraycopy(copy, 0, output, count - ShiftCipher.shift, ShiftCipher.shift);
                System.arraycopy(copy, ShiftCipher.shift, output, 0, count - ShiftCipher.shift);
            }
            // Reversal runs after the rotation, so "bcda" would end as "adcb".
            if (reverse) {
                char[] reversed = new char[count];
                ShiftCipher.index = 0;
                while (ShiftCipher.index < count) {
                    reversed[ShiftCipher.index] = output[count - ShiftCipher.index - 1];
                    ShiftCipher.index++;
                }
                output = reversed;
            }
            result = new String(output);
        }
        return result;
    }

}
