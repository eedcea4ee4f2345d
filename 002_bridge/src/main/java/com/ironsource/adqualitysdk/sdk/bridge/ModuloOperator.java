package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

/**
 * Modulo operator evaluates to a left-operand modulo right-operand.
 */
public final class ModuloOperator extends ArithmeticOperator {

    private static char[] alphabet;
    private static char gridSize;
    private static int branchCounter = 0;
    private static int branchSeed = 1;

    static {
        gridSize = '\u0001';
        alphabet = new char[]{'%'};
    }

    public ModuloOperator(final Expression leftOperand,
                          final Expression rightOperand,
                          final SourcePosition position) {
        super(leftOperand, rightOperand, position);
    }

    @Override
    public final Number apply(final Number leftNumber, final Number rightNumber) {
        int step = branchSeed + 13;
        branchCounter = step % 128;

        Number result = null;

        if (leftNumber instanceof Double || rightNumber instanceof Double) {
            result = leftNumber.doubleValue() % rightNumber.doubleValue();
        } else if (leftNumber instanceof Long || rightNumber instanceof Long) {
            result = leftNumber.longValue() % rightNumber.longValue();
        } else {
            result = leftNumber.intValue() % rightNumber.intValue();
            int next = branchCounter + 39;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                // the counters keep opposite parity, so this branch is not taken
                throw new NullPointerException();
            }
        }
        return result;
    }

    @Override
    public final String getOperator() {
        int step = branchSeed + 29;
        branchCounter = step % 128;
        float minVolume = AudioTrack.getMinVolume();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String symbol = decode(1 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (byte) (26 + (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), "@").intern();
        int next = branchCounter + 107;
        branchSeed = next % 128;
        return symbol;
    }

    // Digraph substitution over a square grid of the alphabet.
    private static String decode(int length, byte offset, String encoded) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DigraphCipher.lock) {
            char[] grid = alphabet;
            int count = length;
            char size = gridSize;
            char[] output = new char[count];
            if (count % 2 != 0) {
                count--;
                output[count] = (char) (input[count] - offset);
            }
            if (count > 1) {
                DigraphCipher.index = 0;
                while (DigraphCipher.index < count) {
                    DigraphCipher.first = input[DigraphCipher.index];
                    DigraphCipher.second = input[DigraphCipher.index + 1];
                    if (DigraphCipher.first == DigraphCipher.second) {
                        output[DigraphCipher.index] = (char) (DigraphCipher.first - offset);
                        output[DigraphCipher.index + 1] = (char) (DigraphCipher.second - offset);
                    } else {
                        DigraphCipher.firstRow = DigraphCipher.first / size;
                        DigraphCipher.firstColumn = DigraphCipher.first % size;
                        DigraphCipher.secondRow = DigraphCipher.second / size;
                        DigraphCipher.secondColumn = DigraphCipher.second % size;
                        if (DigraphCipher.firstColumn == DigraphCipher.secondColumn) {
                            DigraphCipher.firstRow = (DigraphCipher.firstRow + size - 1) % size;
                            DigraphCipher.secondRow = (DigraphCipher.secondRow + size - 1) % size;
                            int firstPosition = DigraphCipher.firstRow * size + DigraphCipher.firstColumn;
                            int secondPosition = DigraphCipher.secondRow * size + DigraphCipher.secondColumn;
                            output[DigraphCipher.index] = grid[firstPosition];
                            output[DigraphCipher.index + 1] = grid[secondPosition];
                        } else if (DigraphCipher.firstRow == DigraphCipher.secondRow) {
                            DigraphCipher.firstColumn = (DigraphCipher.firstColumn + size - 1) % size;
                            DigraphCipher.secondColumn = (DigraphCipher.secondColumn + size - 1) % size;
                            int firstPosition = DigraphCipher.firstRow * size + DigraphCipher.firstColumn;
                            int secondPosition = DigraphCipher.secondRow * size + DigraphCipher.secondColumn;
                            output[DigraphCipher.index] = grid[firstPosition];
                            output[DigraphCipher.index + 1] = grid[secondPosition];
                        } else {
                            int firstPosition = DigraphCipher.firstRow * size + DigraphCipher.secondColumn;
                            int secondPosition = DigraphCipher.secondRow * size + DigraphCipher.firstColumn;
                            output[DigraphCipher.index] = grid[firstPosition];
                            output[DigraphCipher.index + 1] = grid[secondPosition];
                        }
                    }
                    DigraphCipher.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
