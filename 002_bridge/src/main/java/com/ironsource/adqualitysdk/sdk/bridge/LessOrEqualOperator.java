/*
 * Turns a comparison result into a boolean for the relational expression base: zero or negative
 * counts as true, positive as false. getOperator builds its symbol by running decode over a fixed
 * two-char string. Both methods update a pair of static counters, and getOperator reads one of
 * them to choose its branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

/**
 * Comparison operator that holds when the comparison result is zero or negative.
 *
 */
public final class LessOrEqualOperator extends RelationalExpression {

    /**
     * Four 16-bit keys mixed into every decode round: keyC and keyD go into the update of the
     * second char of a pair, keyA and keyB into the first.
     */
    private static char keyC = '\udad7';
    private static char keyB = '\u2860';
    private static char keyD = '\u665e';
    private static char keyA = '\ue5f7';
    private static int branchCounter = 0;
    private static int branchSeed = 1;

    public LessOrEqualOperator(final Expression leftOperand,
                       final Expression rightOperand,
                       final SourcePosition position) {
        super(leftOperand, rightOperand, position);
    }

    @Override
    final boolean resultToBool(int n) {
        // Only a strictly positive result yields false, so -1 and 0 give true and 3 gives false.
        if (n > 0) {
            int next = branchSeed + 95;
            branchCounter = next % 128;
            return false;
        }
        int next = branchSeed + 35;
        branchCounter = next % 128;
        return true;
    }

    @Override
    public final String getOperator() {
        int next = branchCounter + 39;
        branchSeed = next % 128;
        String symbol;
        if (next % 2 == 0) {
            symbol = decode("\uc51f\ucf85", 2 - (ViewConfiguration.getTapTimeout() + 55)).intern();
        } else {
            // When the tap timeout is below 65536 the shift gives 0, so the length passed is 2 and
            // the whole decoded pair is kept.
            symbol = decode("\uc51f\ucf85", 2 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        }
        return symbol;
    }

    // TEA-style block decryption over pairs of chars.
    private static String decode(String str, int len) {
        // A null str fails at input.length, and the input length must be even because each step
        // reads index and index + 1.
        char[] input = str != null ? str.toCharArray() : null;
        String result;
        synchronized (BlockDecodeState.lock) {
            char[] output = new char[input.length];
            BlockDecodeState.index = 0;
            char[] block = new char[2];
            while (BlockDecodeState.index < input.length) {
                block[0] = input[BlockDecodeState.index];
                block[1] = input[BlockDecodeState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Since + binds tighter than ^, this is (b0 + sum) ^ ((b0 << 4) + keyC) ^ ((b0
                    // >>> 5) + keyD), and the compound -= narrows back to a char, so all
                    // arithmetic wraps modulo 65536.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyC ^ (block[0] >>> 5) + keyD;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyA ^ (block[1] >>> 5) + keyB;
                    sum -= 40503;
                }
                output[BlockDecodeState.index] = block[0];
                output[BlockDecodeState.index + 1] = block[1];
                BlockDecodeState.index += 2;
            }
            result = new String(output, 0, len);
        }
        return result;
    }

}
