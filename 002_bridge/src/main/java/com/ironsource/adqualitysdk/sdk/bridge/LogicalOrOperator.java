/*
 * Evaluates a short-circuit OR over two expressions and supplies the operator's symbol through a
 * keystream decoder. evaluate resolves the left operand first and returns it unchanged when its
 * asBoolean is true. Only otherwise is the right operand resolved and returned, so the result is
 * one of the operand values rather than a new boolean. getOperator picks one of two seed chars by
 * counter parity and passes it with fixed strings to decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.widget.ExpandableListView;

/**
 * Logical OR operator evaluates to a logical or of left-operand and right-operand.
 *
 */
public final class LogicalOrOperator extends OperatorExpression {

    private static long maskLong;
    private static int maskInt;
    private static char maskChar;
    private static int branchCounter = 0;
    private static int branchSeed = 1;

    static {
        maskLong = 0L;
        maskInt = 0;
        maskChar = '\u734b';
    }

    public LogicalOrOperator(final Expression leftOperand,
                             final Expression rightOperand,
                             final SourcePosition position) {
        super(leftOperand, rightOperand, position);
    }

    @Override
    public final ObjectValue evaluate(final Scope scope, final EvalState state) {
        int step = branchCounter + 43;
        branchSeed = step % 128;
        // When this value is truthy the right operand is never resolved, so its side effects are
        // skipped.
        ObjectValue r1 = getLeft().resolve(scope, state);
        boolean b1 = r1.asBoolean();
        if (step % 2 == 0) {
            // the counters keep opposite parity, so this branch is not taken
            throw new ArithmeticException("/ by zero");
        }
        if (b1) {
            return r1;
        }

        ObjectValue r2 = getRight().resolve(scope, state);
        int next = branchCounter + 35;
        branchSeed = next % 128;
        return r2;
    }

    @Override
    public final String getOperator() {
        int step = branchSeed + 63;
        branchCounter = step % 128;
        String symbol;
        if (step % 2 == 0) {
            symbol = decode((char) (23988 + TextUtils.lastIndexOf("", '0', 0, 0)), "\u6a52\ua1e8", "\0\0\0\0",
                    ExpandableListView.getPackedPositionType(0L), "\u65d3\ueb6a\ub352\ub05d").intern();
        } else {
            symbol = decode((char) (9589 + TextUtils.lastIndexOf("", '\u0015', 1, 1)), "\u6a52\ua1e8", "\0\0\0\0",
                    ExpandableListView.getPackedPositionType(0L), "\u65d3\ueb6a\ub352\ub05d").intern();
        }
        int next = branchSeed + 91;
        branchCounter = next % 128;
        return symbol;
    }

    // XOR against a keystream from a multiply-with-carry generator.
    private static String decode(char seed, String str, String carry, int increment, String multiplier) {
        char[] multiplierChars = multiplier != null ? multiplier.toCharArray() : null;
        char[] carryChars = carry != null ? carry.toCharArray() : null;
        char[] input = str != null ? str.toCharArray() : null;
        String result;
        synchronized (XorDecoderState.lock) {
            // The multiplier and carry strings must each hold at least four chars, because indices
            // up to 3 are read. decode works on copies, seeding generator slot 0 with seed and
            // adding increment to carry slot 2.
            char[] generator = (char[]) multiplierChars.clone();
            char[] carries = (char[]) carryChars.clone();
            generator[0] ^= seed;
            carries[2] += (char) increment;
            int length = input.length;
            char[] output = new char[length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < length) {
                // Step i reads generator slot i%4 and carry slot (i+2)%4 and writes slot (i+3)%4.
                // The carry it writes is the one step i+1 reads, so each step chains onto the
                // last: i = 0 reads carry slot 2 and writes slot 3, then i = 1 reads slot 3 and
                // writes slot 0.
                int carryIndex = (XorDecoderState.index + 2) % 4;
                int targetIndex = (XorDecoderState.index + 3) % 4;
                XorDecoderState.temp = (char) ((generator[XorDecoderState.index % 4] * 32718 + carries[carryIndex]) % 65535);
                // The new carry uses the old generator value in the target slot, which is read
                // here before the next statement overwrites it.
                carries[targetIndex] = (char) ((generator[targetIndex] * 32718 + carries[carryIndex]) / 65535);
                generator[targetIndex] = XorDecoderState.temp;
                // Each output char is the input char XORed with the newly generated value and with
                // all three static masks.
                output[XorDecoderState.index] = (char) (input[XorDecoderState.index] ^ generator[targetIndex] ^ maskLong ^ maskInt ^ maskChar);
                XorDecoderState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
