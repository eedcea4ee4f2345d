/*
 * Base class for the nodes of an interpreted expression tree, where each node may carry a source
 * position used for error text and lookups. Subclasses implement evaluate, and callers normally go
 * through resolve, which re-evaluates any returned value that is itself an Expression until a
 * plain value or null comes out. concat builds the comma-style argument text used when nodes
 * render themselves, and decrypt produces the constant text pieces, guarded by the static lock and
 * fields in CipherState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class Expression {
    private static int slock = 0;
    private static int mlock = 1;
    /**
     * May be null; getPosition then returns -1 and describe returns an empty string instead of
     * failing.
     */
    private SourcePosition sourcePosition;

    public Expression(SourcePosition sourcePosition) {
        this.sourcePosition = sourcePosition;
    }

    // Keeps evaluating while the result is itself an expression.
    public final ObjectValue resolve(Scope scope, EvalState evalState) {
        Expression expression = this;
        while (true) {
            ObjectValue evaluate = expression.evaluate(scope, evalState);
            // A null result ends the chain and is returned unchanged, and so is a value that is
            // not an Expression; an expression that evaluates back to itself would keep this loop
            // running forever.
            if (evaluate != null) {
                mlock = (slock + 123) % 128;
                if (evaluate.getValue() instanceof Expression) {
                    int counter = mlock + 39;
                    slock = counter % 128;
                    expression = (Expression) evaluate.getValue();
                    if (counter % 2 != 0) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    continue;
                }
            }
            int counter = mlock + 11;
            slock = counter % 128;
            if (counter % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return evaluate;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return evaluate;
        }
    }

    /**
     * Appends a separator before every item except the first. For items {x, "y"} the output is x,
     * then the separator, then y with a decoded piece on each side, so only String items get that
     * bracketing text. An empty array gives an empty string.
     */
    static String concat(Object[] items) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        int i = 0;
        int length = items.length;
        while ((i < length ? (char) 22 : '8') != '8') {
            Object obj = items[i];
            if ((first ? ',' : 'B') == 'B') {
                sb.append(decrypt("", 57203 + TextUtils.indexOf("", "")).intern());
            }
            if ((obj instanceof String ? 'T' : '\r') != '\r') {
                mlock = (slock + 77) % 128;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                sb.append(decrypt("", 12113 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern());
                sb.append(obj);
                sb.append(decrypt("", 12113 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern());
                slock = (mlock + 111) % 128;
            } else {
                // Non-String items go through StringBuilder.append(Object), so a null item appears
                // as the text null.
                sb.append(obj);
            }
            i++;
            first = false;
        }
        return sb.toString();
    }

    public final int getPosition() {
        int counter = slock + 93;
        mlock = counter % 128;
        if (counter % 2 == 0) {
            try {
                ((Expression) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        // Expressions built without a position report -1 rather than throwing.
        if (this.sourcePosition == null) {
            return -1;
        }
        int position = this.sourcePosition.position();
        int counter2 = slock + 25;
        mlock = counter2 % 128;
        if (counter2 % 2 == 0) {
            try {
                ((Expression) null).superHashCode();
                return position;
            } catch (Throwable e) {
                throw e;
            }
        }
        return position;
    }

    public final String describe() {
        int counter = mlock + 115;
        slock = counter % 128;
        if (counter % 2 != 0) {
            try {
                ((Expression) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        // The result is a decoded prefix followed by the position's own toString.
        if (this.sourcePosition != null) {
            return new StringBuilder()
                    .append(decrypt("", 62273 - View.getDefaultSize(0, 0)).intern())
                    .append(this.sourcePosition).toString();
        }
        mlock = (slock + 105) % 128;
        return "";
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String encoded, int multiplier) {
        char[] charArray;
        // A null input leaves charArray null, so the length read inside the lock throws
        // NullPointerException.
        if ((encoded == null ? (char) 18 : 'H') != 18) {
            charArray = encoded.toCharArray();
        } else {
            charArray = null;
        }
        char[] charKey = charArray;
        int key2 = multiplier;
        // The loop index and multiplier live in static fields of CipherState that
        // VariableRef.decrypt2 also writes, so the lock keeps concurrent decodes from overwriting
        // each other's index mid-loop.
        synchronized (com.ironsource.adqualitysdk.sdk.bridge.CipherState.slock) {
            com.ironsource.adqualitysdk.sdk.bridge.CipherState.charKey = key2;
            char[] decoded = new char[charKey.length];
            com.ironsource.adqualitysdk.sdk.bridge.CipherState.min = 0;
            while ((com.ironsource.adqualitysdk.sdk.bridge.CipherState.min < charKey.length ? ':' : 19) == ':') {
                // Each output char is the input char XOR (index times multiplier) XOR key,
                // truncated to 16 bits by the char cast. At index 0 the middle term is 0, so only
                // key affects the first char.
                decoded[com.ironsource.adqualitysdk.sdk.bridge.CipherState.min] = (char) (charKey[com.ironsource.adqualitysdk.sdk.bridge.CipherState.min] ^ (com.ironsource.adqualitysdk.sdk.bridge.CipherState.min * com.ironsource.adqualitysdk.sdk.bridge.CipherState.charKey) ^ key);
                com.ironsource.adqualitysdk.sdk.bridge.CipherState.min++;
            }
            return new String(decoded);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        long j = 0;
        j = -195739074307083141L;
        // Sets the key that decrypt XORs into every char; it must be assigned before any decrypt
        // call, which class initialisation guarantees.
        key = j;
    }

    /**
     * Returns one evaluation step; a returned ObjectValue wrapping another Expression is evaluated
     * further by resolve.
     */
    public abstract ObjectValue evaluate(Scope scope, EvalState evalState);

    private static long key;
}
