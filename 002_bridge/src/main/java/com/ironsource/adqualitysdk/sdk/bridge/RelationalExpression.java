/*
 * Base for relational comparisons that reject strings and plain objects. compareStrings and
 * compareObjects each build a message from two decoded text pieces and the two operands, then
 * throw it as a RuntimeException, so neither ever returns. decrypt decodes those pieces under
 * BlockDecodeState.lock, because the index it steps with is shared static state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class RelationalExpression extends ComparisonExpression {
    /**
     * Key characters for decrypt: charKeyC and charKeyD mix into the second character of each
     * pair, and charKeyA and charKeyB into the first.
     */
    private static char charKeyC = '\uc481';
    private static char charKeyD = '\u5b58';
    private static char charKeyB = '\u1dc3';
    private static char charKeyA = '\ud7d8';

    public RelationalExpression(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    @Override
    final boolean compareStrings(String leftValue, String rightValue) {
        StringBuilder sb = new StringBuilder();
        // TextUtils.getTrimmedLength of an empty string is 0, so the length asked for is 15.
        StringBuilder append = sb.append(decrypt("", 15 + TextUtils.getTrimmedLength("")).intern()).append(leftValue);
        // Any velocity below 65536 shifts to 0, leaving a length of 5.
        StringBuilder append2 = append.append(decrypt("", 5 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()).append(rightValue);
        throw new RuntimeException(append2.toString());
    }

    @Override
    final boolean compareObjects(Object leftValue, Object rightValue) {
        StringBuilder sb = new StringBuilder();
        // MeasureSpec.getSize(0) is 0, so the length is 15, as in compareStrings.
        StringBuilder append = sb.append(decrypt("", 15 + View.MeasureSpec.getSize(0)).intern()).append(leftValue);
        // Any timeout below 65536 shifts to 0, leaving a length of 5.
        StringBuilder append2 = append.append(decrypt("", 5 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()).append(rightValue);
        throw new RuntimeException(append2.toString());
    }


    /**
     * Decodes in two characters at a time, running each pair through 16 rounds, then returns only
     * the first len characters of the result.
     */
    private static String decrypt(String in, int len) {
        Object obj = in;
        if (in != null) {
            obj = in.toCharArray();
        }
        char[] in_char = (char[]) obj;
        // The lock stops two threads from stepping the shared BlockDecodeState.index at the same
        // time.
        synchronized (BlockDecodeState.lock) {
            char[] out_char = new char[in_char.length];
            BlockDecodeState.index = 0;
            char[] block = new char[2];
            while (BlockDecodeState.index < in_char.length) {
                block[0] = (char) in_char[BlockDecodeState.index];
                block[1] = (char) in_char[BlockDecodeState.index + 1];
                int sub = 58224;
                int num = 0;
                while (num < 16) {
                    // The char casts keep each half within 16 bits after every subtraction, so
                    // differences wrap modulo 65536.
                    block[1] = (char) (block[1] - ((((block[0] << 4) + charKeyC) ^ (block[0] + sub)) ^ ((block[0] >>> 5) + charKeyD)));
                    block[0] = (char) (block[0] - ((((block[1] << 4) + charKeyA) ^ (block[1] + sub)) ^ ((block[1] >>> 5) + charKeyB)));
                    // sub is an int that falls by the same step each round, so each of the 16
                    // rounds uses a different value.
                    sub -= 40503;
                    num++;
                }
                out_char[BlockDecodeState.index] = (char) block[0];
                out_char[BlockDecodeState.index + 1] = (char) block[1];
                BlockDecodeState.index += 2;
            }
            // Copies only len characters, which drops any characters decoded beyond the text's
            // real length.
            String out = String.valueOf(out_char, 0, len);
            return out;
        }
    }
}
