/*
 * Evaluates a continue statement to a fresh ObjectValue that holds null and carries the continue
 * mark. toString gives a string decoded by decodeString, which shares CharPermuter's static
 * scratch under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class ContinueStatement extends Statement
{
    /**
     * Seed for CharPermuter.permute and for the per-position XOR in decodeString; changing it
     * changes every decoded string.
     */
    private static long key = 3641388993070997310L;
    private static int toggleA = 0;
    private static int toggleB = 1;
    
    @Override
    public final ObjectValue evaluate(final Scope scope, final EvalState evalContext) {
        // A new value on each call, so marking it never touches another evaluation's result.
        final ObjectValue objectValue = new ObjectValue(null);
        objectValue.markContinue();
        final int toggle = toggleA + 101;
        toggleB = toggle % 128;
        if (toggle % 2 == 0) {
            try {
                final int quotient = 74 / 0;
                return objectValue;
            }
            catch (Throwable t) {
                throw t;
            }
        }
        return objectValue;
    }
    
    @Override
    public final String toString() {
        final int toggle = toggleA + 21;
        toggleB = toggle % 128;
        if (toggle % 2 == 0) {}
        // lastIndexOf on an empty string gives -1, so the second argument is 1 + -1 = 0.
        final String intern = decodeString("", 1 + TextUtils.lastIndexOf("", '0', 0)).intern();
        final int toggle2 = toggleA + 79;
        toggleB = toggle2 % 128;
        if (toggle2 % 2 == 0) {
            try {
                final int length = ((Object[]) null).length;
                return intern;
            }
            catch (Throwable t) {
                throw t;
            }
        }
        return intern;
    }
    
    private static String decodeString(final String s, final int n) {
        synchronized (CharPermuter.LOCK) {
            final char[] permute = CharPermuter.permute(key, (s != null) ? s.toCharArray() : null, n);
            // From index 4 on, each char is XORed with one of the first four chars (index % 4) and
            // with (index - 4) * key; the four lead chars are left out of the result.
            for (CharPermuter.firstIndex = 4; CharPermuter.firstIndex < permute.length; ++CharPermuter.firstIndex) {
                CharPermuter.secondIndex = CharPermuter.firstIndex - 4;
                permute[CharPermuter.firstIndex] = (char)(permute[CharPermuter.firstIndex] ^ permute[CharPermuter.firstIndex % 4] ^ (long)CharPermuter.secondIndex * key);
            }
            return new String(permute, 4, permute.length - 4);
        }
    }
}
