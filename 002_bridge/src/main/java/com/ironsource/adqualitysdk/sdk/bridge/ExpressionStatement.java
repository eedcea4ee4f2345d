/*
 * Wraps a single Expression as a statement. Evaluation resolves that expression in the given scope
 * and context, or yields an ObjectValue wrapping null when no expression was supplied. Equality
 * and hashing depend only on the wrapped expression, and two missing expressions count as equal.
 * toString appends a piece from decodeLabel, which keeps its loop indices in CharPermuter's static
 * fields and so runs under CharPermuter.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;

public class ExpressionStatement extends Statement {
    /**
     * Set once by the constructor and may be null; evaluate, toString, equals and hashCode each
     * handle the null case.
     */
    private Expression delegate;
    private static long key;
    private static int counterA = 0;
    private static int counterB = 1;

    static {
        // The key decodeLabel passes to CharPermuter.permute and also multiplies into each char.
        key = -3838603158890922440L;
    }

    public ExpressionStatement(Expression expressionNode) {
        this.delegate = expressionNode;
    }

    /**
     * May return null when the statement was built without an expression.
     */
    final Expression getDelegate() {
        int i2 = counterA + 29;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        Expression expressionNode = this.delegate;
        int i4 = counterB + 113;
        counterA = i4 % 128;
        int i5 = i4 % 2;
        return expressionNode;
    }

    @Override
    public ObjectValue evaluate(Scope scope, EvalState evalContext) {
        // The wrapped expression is run through resolve, not evaluate, and its result is returned
        // unchanged.
        if (this.delegate != null) {
            int i2 = counterA + 21;
            counterB = i2 % 128;
            ObjectValue resolve;
            if (i2 % 2 == 0) {
                resolve = this.delegate.resolve(scope, evalContext);
                ((ExpressionStatement) null).superHashCode();
            } else {
                resolve = this.delegate.resolve(scope, evalContext);
            }
            return resolve;
        }
        // A missing expression gives a value wrapping null rather than throwing.
        ObjectValue objectValue = new ObjectValue(null);
        int i3 = counterA + 33;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
            return objectValue;
        }
        return objectValue;
    }

    @Override
    public String toString() {
        int i2 = counterA + 75;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        // With an expression, the text is its toString followed by the decoded piece; without one,
        // only the decoded piece is returned. In both branches the second decodeLabel argument is
        // derived from an Android call.
        if (this.delegate != null) {
            String result = new StringBuilder().append(this.delegate)
                    .append(decodeLabel("\u8ce2\u2430\ueab9\u8cd9\u98ad", -1 - android.os.Process.getGidForName("")).intern())
                    .toString();
            int i4 = counterA + 85;
            counterB = i4 % 128;
            int i5 = i4 % 2;
            return result;
        }
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        return decodeLabel("\u8ce2\u2430\ueab9\u8cd9\u98ad", complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                .intern();
    }

    @Override
    public boolean equals(Object obj) {
        int i2 = counterB + 101;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        if (this == obj) {
            int i4 = counterA + 77;
            counterB = i4 % 128;
            int i5 = i4 % 2;
            return true;
        }
        if (obj == null) {
            return false;
        }
        int i4 = counterA + 79;
        counterB = i4 % 128;
        if (i4 % 2 != 0) {
            // Requires an exact class match; since this class is not final, a subclass instance
            // never equals a plain ExpressionStatement.
            if (getClass() != obj.getClass()) {
                return false;
            }
        } else {
            Class cls = getClass();
            Class cls2 = obj.getClass();
            int i5 = 46 / 0;
            if (cls != cls2) {
                return false;
            }
        }
        // Two statements are equal when both hold equal expressions.
        ExpressionStatement other = (ExpressionStatement) obj;
        if (this.delegate != null) {
            int i5 = counterB + 79;
            counterA = i5 % 128;
            if (i5 % 2 != 0) {
                boolean equals = this.delegate.equals(other.delegate);
                ((ExpressionStatement) null).superHashCode();
                return equals;
            }
            return this.delegate.equals(other.delegate);
        }
        // With no expression here, only another statement that also has none is equal.
        return other.delegate == null;
    }

    @Override
    public int hashCode() {
        int i2 = counterA + 79;
        counterB = i2 % 128;
        // The hash is the expression's own hash, or 0 when none is set, which keeps hashCode
        // consistent with equals.
        if (i2 % 2 == 0) {
            Expression expressionNode = this.delegate;
            int i3 = 86 / 0;
            if (expressionNode == null) {
                return 0;
            }
        } else if (this.delegate == null) {
            return 0;
        }
        int hashCode = this.delegate.hashCode();
        int i4 = counterB + 53;
        counterA = i4 % 128;
        int i5 = i4 % 2;
        return hashCode;
    }

    // Decodes an obfuscated string constant with the long key.
    private static String decodeLabel(String str, int i) {
        // A null str leaves charArray null, and what follows then depends on CharPermuter.permute.
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CharPermuter.LOCK) {
            char[] permute = CharPermuter.permute(key, charArray, i);
            // The first four permuted chars act as a repeating mask. Each later char at index k is
            // XORed with the mask char at k % 4 and with (k - 4) * key, and only the low 16 bits
            // are kept. For example, at k = 5 the mask char is permute[1] and the multiplier is 1.
            CharPermuter.firstIndex = 4;
            while (CharPermuter.firstIndex < permute.length) {
                CharPermuter.secondIndex = CharPermuter.firstIndex - 4;
                permute[CharPermuter.firstIndex] = (char) (int) (permute[CharPermuter.firstIndex]
                        ^ permute[CharPermuter.firstIndex % 4] ^ CharPermuter.secondIndex * key);
                CharPermuter.firstIndex++;
            }
            // The four mask chars are dropped, so the result is four chars shorter than the
            // permuted array.
            result = new String(permute, 4, permute.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        // Calls the superclass hashCode, bypassing this class's override.
        return super.hashCode();
    }
}
