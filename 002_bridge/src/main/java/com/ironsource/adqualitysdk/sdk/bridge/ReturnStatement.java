/*
 * Interpreter node for a bare return statement. Evaluating it yields an ObjectValue that holds
 * null and is flagged by markReturn. toString builds its text with decodeString, which fills a
 * char array while holding SharedState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class ReturnStatement extends Statement
{
    private static char[] keyChars;
    private static long key = -5658825466489375677L;
    private static int toggleA = 0;
    private static int toggleB = 1;
    
    @Override
    public final ObjectValue evaluate(final Scope scope, final EvalState evalContext) {
        // The result carries no value, so this node always returns null as its payload.
        final ObjectValue objectValue = new ObjectValue(null);
        objectValue.markReturn();
        // The toggle counters only pass values between each other modulo 128, and the parity test
        // has an empty body, so the result is the same on either path.
        final int toggle = toggleA + 15;
        toggleB = toggle % 128;
        if (toggle % 2 == 0) {}
        return objectValue;
    }
    
    @Override
    public final String toString() {
        final int toggle = toggleB + 105;
        toggleA = toggle % 128;
        String s;
        // The parity of toggle picks one of two argument sets for decodeString.
        // currentThreadTimeMillis counts only through its sign, mapped to -1, 0 or 1.
        if (toggle % 2 != 0) {
            final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            s = decodeString((char)(19607 * (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), 37 - ExpandableListView.getPackedPositionGroup(1L), TextUtils.getCapsMode("", 0, 1)).intern();
        }
        else {
            final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            s = decodeString((char)(21875 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), 6 + ExpandableListView.getPackedPositionGroup(0L), TextUtils.getCapsMode("", 0, 0)).intern();
        }
        final int toggle2 = toggleB + 23;
        toggleA = toggle2 % 128;
        if (toggle2 % 2 != 0) {}
        return s;
    }
    
    /**
     * Each of the n chars is the seed c XORed with key times the index and with keyChars at offset
     * n2 plus the index. SharedState.index is shared scratch state, so the lock stops another
     * decoder from moving it mid-loop.
     */
    private static String decodeString(final char c, final int n, final int n2) {
        synchronized (SharedState.lock) {
            final char[] array = new char[n];
            SharedState.index = 0;
            while (SharedState.index < n) {
                array[SharedState.index] = (char)((long)c ^ key * SharedState.index ^ keyChars[n2 + SharedState.index]);
                SharedState.index++;
            }
            return new String(array);
        }
    }
    
    static {
        keyChars = new char[] {};
    }
}
