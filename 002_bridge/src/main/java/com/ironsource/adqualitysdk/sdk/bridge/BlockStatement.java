/*
 * Evaluates a block of script statements: the children run in order in one fresh Scope made from
 * the caller's, and the first child whose result is a return, break or continue ends the block and
 * passes that result up. Otherwise the last child's result is the block's result. toString joins
 * each child's text between decoded separators, and equals and hashCode both go by the children
 * array reference. The static toggle counters are shared by every instance and stepped on each
 * call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;

public final class BlockStatement extends Statement
{
    /**
     * The four key chars for decodeString's rounds, set once in the static block: keyA and keyB
     * mix into the first char of each pair, keyC and keyD into the second.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    /**
     * Fixed when the block is built; a later change to the source list does not reach it.
     */
    private Statement[] children;
    /**
     * Each method sets one counter from the other plus a constant, modulo 128, so both stay in
     * 0..127.
     */
    private static int toggleA = 0;
    private static int toggleB = 1;
    
    public BlockStatement(final List<Statement> list) {
        // Copies the list into an array; a null list throws NullPointerException here.
        this.children = new Statement[list.size()];
        list.toArray(this.children);
    }
    
    @Override
    public final ObjectValue evaluate(final Scope scope, final EvalState evalContext) {
        // An empty block returns this value, which wraps null.
        ObjectValue objectValue = new ObjectValue(null);
        // Built once per evaluation, so every child of this run sees what earlier children put in
        // it.
        final Scope scope2 = new Scope(scope);
        final Statement[] children = this.children;
        for (int length = children.length, i = 0; i < length; ++i) {
            // Each result overwrites the last, so with no flow signal the final child's value
            // wins.
            objectValue = children[i].evaluate(scope2, evalContext);
            // A return, break or continue ends the block
            if (!objectValue.isReturn() && !objectValue.isBreak()) {
                final int toggle = toggleA + 55;
                toggleB = toggle % 128;
                boolean isContinue;
                if (toggle % 2 == 0) {
                    isContinue = objectValue.isContinue();
                    try {
                        ((BlockStatement) null).superHashCode();
                    }
                    catch (Throwable t) {
                        throw t;
                    }
                }
                else {
                    isContinue = objectValue.isContinue();
                }
                // An ordinary result moves on to the next child.
                if (!isContinue) {
                    continue;
                }
            }
            final int toggle2 = toggleB + 105;
            toggleA = toggle2 % 128;
            if (toggle2 % 2 != 0) {
                try {
                    ((BlockStatement) null).superHashCode();
                }
                catch (Throwable t) {
                    throw t;
                }
            }
            // Handing the signal up unchanged lets the enclosing loop or function act on it.
            return objectValue;
        }
        // Reached when no child signals: the last child's value, or the null-wrapping value from
        // above for an empty block.
        return objectValue;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // The second argument is how many decoded chars are kept. View.resolveSizeAndState on all
        // zeros gives 0, so this keeps 2.
        sb.append(decodeString("", 2 - View.resolveSizeAndState(0, 0, 0)).intern());
        final Statement[] children = this.children;
        final int length = children.length;
        final int toggle = toggleA + 69;
        toggleB = toggle % 128;
        if (toggle % 2 == 0) {}
        for (int i = 0; i < length; ++i) {
            final int toggle2 = toggleB + 53;
            toggleA = toggle2 % 128;
            if (toggle2 % 2 != 0) {}
            sb.append(decodeString("", 3 - TextUtils.lastIndexOf("", '0')).intern());
            sb.append(children[i].toString());
            final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            sb.append(decodeString("", -((packedPositionForChild < 0L) ? (-1) : ((packedPositionForChild == 0L) ? 0 : 1))).intern());
        }
        final float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0f, so its sign is 0 and one char is kept.
        sb.append(decodeString("", 1 - ((complexToFloat > 0.0f) ? 1 : ((complexToFloat == 0.0f) ? 0 : -1))).intern());
        return sb.toString();
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            final int toggle = toggleB + 111;
            toggleA = toggle % 128;
            return toggle % 2 == 0;
        }
        if (o != null) {
            final int toggle = toggleA + 101;
            toggleB = toggle % 128;
            if (toggle % 2 == 0) {}
            // getClass equality, not instanceof, so only another BlockStatement can match.
            if (this.getClass() == o.getClass()) {
                final BlockStatement other = (BlockStatement)o;
                if (this.children != null) {
                    // Arrays inherit Object.equals, so this is true only when both blocks hold the
                    // very same array.
                    return this.children.equals(other.children);
                }
                if (other.children == null) {
                    final int toggle2 = toggleB + 115;
                    toggleA = toggle2 % 128;
                    if (toggle2 % 2 != 0) {
                        return true;
                    }
                    return true;
                }
                final int toggle2 = toggleB + 115;
                toggleA = toggle2 % 128;
                if (toggle2 % 2 != 0) {
                    try {
                        final int arrayLength = ((Object[]) null).length;
                        return false;
                    }
                    catch (Throwable t) {
                        throw t;
                    }
                }
                return false;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final int toggle = toggleB + 3;
        toggleA = toggle % 128;
        if (toggle % 2 != 0) {}
        int hash = 0;
        if (this.children != null) {
            final int toggle2 = toggleB + 51;
            toggleA = toggle2 % 128;
            if (toggle2 % 2 != 0) {}
            // Identity hash of the array, which agrees with equals going by the array reference.
            hash = this.children.hashCode();
        }
        return hash;
    }
    
    // Decodes a string with a 16-round block cipher over character pairs.
    private static String decodeString(final String s, final int n) {
        // decodeString reads chars in pairs, index and index + 1, so the input length must be
        // even.
        final char[] input = (s != null) ? s.toCharArray() : null;
        // The counter is static and shared with other decoders, so the lock keeps concurrent calls
        // from stepping on it.
        synchronized (DecodeState3.lock) {
            final char[] array = new char[input.length];
            DecodeState3.counter = 0;
            final char[] array2 = new char[2];
            while (DecodeState3.counter < input.length) {
                array2[0] = input[DecodeState3.counter];
                array2[1] = input[DecodeState3.counter + 1];
                int n2 = 58224;
                // Each of the 16 rounds undoes one step of the second char, then the first, each
                // keyed by the other char, and then moves the round constant.
                for (int i = 0; i < 16; i++) {
                    array2[1] -= array2[0] + n2 ^ (array2[0] << 4) + keyC ^ (array2[0] >>> 5) + keyD;
                    array2[0] -= array2[1] + n2 ^ (array2[1] << 4) + keyA ^ (array2[1] >>> 5) + keyB;
                    n2 -= 40503;
                }
                array[DecodeState3.counter] = array2[0];
                array[DecodeState3.counter + 1] = array2[1];
                DecodeState3.counter += 2;
            }
            // n must not exceed the input length; only the first n decoded chars are kept.
            return new String(array, 0, n);
        }
    }
    
    private int superHashCode() {
        return super.hashCode();
    }
    
    static {
        BlockStatement.keyC = '\u806f';
        BlockStatement.keyB = '\u3704';
        BlockStatement.keyD = '\uf247';
        BlockStatement.keyA = '\u7781';
    }
}
