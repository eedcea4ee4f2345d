/*
 * Decides the inequality test of script comparisons: how a comparison result, two strings or two
 * objects become a boolean, and which operator text is shown. Every method also steps the static
 * counters toggleA and toggleB, which stay in 0 to 127 through modulo 128 and are shared by all
 * instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class InequalityOperator extends ComparisonExpression
{
    private static char[] keyChars;
    private static long key6 = 8469448759600689403L;
    private static int toggleA = 0;
    private static int toggleB = 1;
    
    public InequalityOperator(final Expression left, final Expression right, final SourcePosition position) {
        super(left, right, position);
    }
    
    @Override
    final boolean resultToBool(final int n) {
        // Stores one counter plus a constant, modulo 128, in the other counter; branches with
        // empty bodies change nothing.
        final int toggle = toggleA + 25;
        toggleB = toggle % 128;
        if (toggle % 2 == 0) {}
        // A zero comparison result gives false; any other value gives true, since both later
        // branches return true.
        if (n == 0) {
            final int toggle2 = toggleA + 97;
            toggleB = toggle2 % 128;
            if (toggle2 % 2 == 0) {}
            return false;
        }
        final int toggle3 = toggleB + 43;
        toggleA = toggle3 % 128;
        if (toggle3 % 2 != 0) {
            return true;
        }
        return true;
    }
    
    /**
     * Calls equals on s, so s must not be null; strings with equal content give false.
     */
    @Override
    final boolean compareStrings(final String s, final String s2) {
        if (!s.equals(s2)) {
            final int toggle = toggleA + 69;
            toggleB = toggle % 128;
            return toggle % 2 != 0;
        }
        final int toggle2 = toggleA + 79;
        toggleB = toggle2 % 128;
        if (toggle2 % 2 == 0) {
            try {
                final int length = ((Object[]) null).length;
                return false;
            } catch (Throwable t) {
                throw t;
            }
        }
        return false;
    }
    
    /**
     * Compares by reference with ==, not equals, so two distinct but equal objects count as
     * different; the same reference gives false.
     */
    @Override
    final boolean compareObjects(final Object left, final Object right) {
        final int toggle = toggleA + 77;
        toggleB = toggle % 128;
        if (toggle % 2 == 0) {
            boolean differs;
            try {
                ((InequalityOperator) null).superHashCode();
                differs = left != right;
            } catch (Throwable t) {
                throw t;
            }
            if (!differs) {
                return false;
            }
        } else if (left == right) {
            return false;
        }
        final int toggle2 = toggleB + 17;
        toggleA = toggle2 % 128;
        return toggle2 % 2 == 0;
    }
    
    @Override
    public final String getOperator() {
        final int toggle = toggleB + 69;
        toggleA = toggle % 128;
        if (toggle % 2 != 0) {}
        final String intern = decodeString((char)(1 + TextUtils.lastIndexOf("", '0')), 2 - (android.os.Process.myPid() >> 22), android.os.Process.myTid() >> 22).intern();
        final int toggle2 = toggleB + 49;
        toggleA = toggle2 % 128;
        if (toggle2 % 2 != 0) {}
        return intern;
    }
    
    private static String decodeString(final char c, final int n, final int n2) {
        // The loop counter is the static SharedState.index, so the lock is held for the whole
        // loop.
        synchronized (SharedState.lock) {
            final char[] array = new char[n];
            SharedState.index = 0;
            while (SharedState.index < n) {
                // Each char is c XOR key6 times the index XOR keyChars[n2 + index], cut to 16
                // bits; at index zero the key6 term is zero.
                array[SharedState.index] = (char)((long)c ^ key6 * SharedState.index ^ keyChars[n2 + SharedState.index]);
                SharedState.index++;
            }
            return new String(array);
        }
    }
    
    private int superHashCode() {
        return super.hashCode();
    }
    
    static {
        // keyChars has two entries, so decodeString needs n2 + n to be at most two.
        keyChars = new char[] { '!', '\u30c6' };
    }
}
