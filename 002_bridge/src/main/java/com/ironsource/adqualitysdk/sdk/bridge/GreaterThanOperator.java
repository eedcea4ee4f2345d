/*
 * Implements the greater-than comparison node: the base class holds the operands and position,
 * resultToBool returns true only for a positive comparison result, and getOperator returns the
 * symbol text from decodeString. decodeString rebuilds text from a slice of keyChars in four
 * ordered steps: bit decoding, left rotation, reversal, and subtraction of a shift.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class GreaterThanOperator extends RelationalExpression
{
    // Source chars for the string decoder
    private static char[] keyChars;
    // Control-flow counters
    private static int guardState = 0;
    /**
     * guardState starts even and guardSlot odd. Each update sets one counter to the other plus an
     * odd constant, so that parity holds on every call.
     */
    private static int guardSlot = 1;

    static {
        keyChars = new char[]{'7'};
    }

    public GreaterThanOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }
    
    @Override
    final boolean resultToBool(final int n) {
        int state = guardState + 71;
        guardSlot = state % 128;
        if (state % 2 == 0) {
            int flag;
            try {
                int zero = 93 / 0;
                flag = n > 0 ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            switch (flag) {
                case 1:
                    break;
                default:
                    return false;
            }
        } else {
            // guardState is even, so state is odd and this arm runs, and n <= 0 returns false
            // here.
            switch (n > 0 ? 56 : 1) {
                case 1:
                    return false;
                default:
                    break;
            }
        }
        int state2 = guardSlot + 11;
        guardState = state2 % 128;
        boolean result;
        // state2 is guardSlot + 11 with guardSlot odd, so it is even and result is true. For
        // example, n = 4 returns true.
        switch (state2 % 2 != 0 ? 1 : 0) {
            case 1:
                result = false;
                break;
            default:
                result = true;
                break;
        }
        int state3 = guardState + 121;
        guardSlot = state3 % 128;
        if (state3 % 2 == 0) {
        }
        return result;
    }
    
    @Override
    public final String getOperator() {
        int state = guardSlot + 41;
        guardState = state % 128;
        if (state % 2 != 0) {
        }
        String s = decodeString("", true, new int[]{}).intern();
        int state2 = guardState + 29;
        guardSlot = state2 % 128;
        // guardState + 29 is odd, so the default arm returns s.
        switch (state2 % 2 == 0 ? 80 : 44) {
            case 80:
                try {
                    int zero = 80 / 0;
                    return s;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return s;
        }
    }

    // Decodes a slice of keyChars using the bit string, an optional rotation, reversal and shift.
    private static String decodeString(String encoded, boolean reverse, int[] params) {
        try {
            // ISO-8859-1 maps each char to one byte, so bits lines up with the chars by index.
            byte[] bits = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (BitDecoderState.lock) {
                // params holds start, length, shift and rotation in that order, and start + length
                // must fit within keyChars.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = keyChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    char previous = '\0';
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        // Each output char is twice the source char, plus the bit, minus the
                        // previous output. For example, chars {3, 5} with bits {1, 0} give 7, then
                        // 10 - 7 = 3. bits needs at least length entries, and only a byte equal to
                        // 1 counts as set.
                        if (bits[BitDecoderState.index] == 1) {
                            decoded[BitDecoderState.index] = (char) ((chars[BitDecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[BitDecoderState.index] = (char) ((chars[BitDecoderState.index] << 1) - previous);
                        }
                        previous = decoded[BitDecoderState.index];
                        BitDecoderState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: "abcde" with rotation 2 becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        reversed[BitDecoderState.index] = chars[length - BitDecoderState.index - 1];
                        BitDecoderState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char, so 'd' with shift 3 becomes 'a'.
                if (shift > 0) {
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        chars[BitDecoderState.index] = (char) (chars[BitDecoderState.index] - params[2]);
                        BitDecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged, including a checked encoding exception,
            // without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The unchecked cast to T lets a checked throwable leave without a
        // throws clause, and the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
