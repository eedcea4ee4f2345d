/*
 * Holds a constant string expression whose text is passed through StringCache.intern before it
 * reaches ConstantExpression. toString renders the parent's text between two pieces made by
 * decodeText. decodeText copies a slice of the static angleChars table and may rebuild each char
 * from a byte string, rotate the slice, reverse it and shift every char down. It keeps its loop
 * index in BitDecoderState, so the whole decode runs while holding BitDecoderState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class AngleBracketedText extends ConstantExpression<String> {
    private static char[] angleChars;
    private static int counterA = 0;
    private static int counterB = 1;

    static {
        angleChars = new char[]{'<'};
    }

    public AngleBracketedText(String str, SourcePosition position) {
        // The text given to ConstantExpression is whatever StringCache.intern returns for str, not
        // str itself.
        super(StringCache.intern(str), position);
    }

    @Override
    public final String toString() {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        // The prefix and the suffix come from identical decodeText arguments, so the parent's text
        // sits between two equal pieces.
        java.lang.StringBuilder append = sb.append(decodeText("\0", false, new int[]{0, 1, 86, 1}).intern());
        java.lang.StringBuilder append2 = append.append(super.toString());
        String intern = decodeText("\0", false, new int[]{0, 1, 86, 1}).intern();
        String sb2 = append2.append(intern).toString();
        int i2 = counterA + 65;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            return sb2;
        }
        int length = ((Object[]) null).length;
        return sb2;
    }

    // Decodes an obfuscated string constant from the character table.
    private static String decodeText(String str, boolean z, int[] iArr) {
        byte[] bytes;
        if (str != null) {
            try {
                bytes = str.getBytes("ISO-8859-1");
            } catch (java.lang.Throwable th) {
                throw rethrow(th);
            }
        } else {
            bytes = null;
        }
        // BitDecoderState.index is shared static state, so the whole decode runs under its lock.
        synchronized (BitDecoderState.lock) {
            // iArr holds, in order, the start offset in angleChars, the slice length, an amount
            // subtracted from every char, and a rotation count.
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr = angleChars;
            char[] cArr2 = new char[i2];
            // The offset plus the length must fit inside angleChars, or arraycopy throws;
            // angleChars has one entry, so only offset 0 with length 1 fits.
            System.arraycopy(cArr, i, cArr2, 0, i2);
            if (bytes != null) {
                char[] cArr3 = new char[i2];
                char c = 0;
                BitDecoderState.index = 0;
                while (true) {
                    if (BitDecoderState.index >= i2) {
                        break;
                    }
                    // Each output char is twice the table char, plus one when the matching byte is
                    // 1, minus the previous output char. For example, table char 10, byte 1 and
                    // previous char 5 give 2*10+1-5 = 16. bytes must be at least i2 long.
                    if (bytes[BitDecoderState.index] == 1) {
                        cArr3[BitDecoderState.index] = (char) (((cArr2[BitDecoderState.index] << 1) + 1) - c);
                    } else {
                        cArr3[BitDecoderState.index] = (char) ((cArr2[BitDecoderState.index] << 1) - c);
                    }
                    c = cArr3[BitDecoderState.index];
                    BitDecoderState.index++;
                }
                cArr2 = cArr3;
            }
            // A positive i4 rotates the slice left by i4, moving the first i4 chars to the end.
            // For length 5 and i4 = 2, abcde becomes cdeab.
            if (i4 > 0) {
                char[] cArr4 = new char[i2];
                System.arraycopy(cArr2, 0, cArr4, 0, i2);
                System.arraycopy(cArr4, 0, cArr2, i2 - i4, i4);
                System.arraycopy(cArr4, i4, cArr2, 0, i2 - i4);
            }
            // A true z reverses the char order after the rotation.
            if (z) {
                char[] cArr5 = new char[i2];
                BitDecoderState.index = 0;
                while (BitDecoderState.index < i2) {
                    cArr5[BitDecoderState.index] = cArr2[(i2 - BitDecoderState.index) - 1];
                    BitDecoderState.index++;
                }
                cArr2 = cArr5;
            }
            // Every char is lowered by iArr[2], which is the same value as i3.
            if (i3 > 0) {
                BitDecoderState.index = 0;
                while (BitDecoderState.index < i2) {
                    cArr2[BitDecoderState.index] = (char) (cArr2[BitDecoderState.index] - iArr[2]);
                    BitDecoderState.index++;
                }
            }
            return new String(cArr2);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the generic T lets a checked Throwable, such as the encoding exception from
        // getBytes, leave decodeText without being declared. The RuntimeException return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
