/*
 * Resolves a named reference in the bridge's expression language at evaluation time. evaluate asks
 * the scope for the identifier; if that lookup throws, it falls back to a same-named function from
 * the evaluation state and wraps whichever it finds in an ObjectValue. When neither exists, it
 * logs an error through Logger and returns an ObjectValue holding null. Equality and hashing
 * follow the identifier text. decodeText builds the log message's leading text under
 * DecoderState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class VariableExpression extends Expression {
    /**
     * The constructor sets this once, after passing it through StringCache.intern; equals,
     * hashCode and toString all derive from it.
     */
    private String identifier;
    private static char charKey = 4;
    private static char[] charTable = new char[]{};
    private static int cursorIndex = 0;
    private static int cursorStep = 1;

    public VariableExpression(String str, SourcePosition position) {
        super(position);
        this.identifier = StringCache.intern(str);
    }

    public final String getIdentifier() {
        int i = cursorStep + 69;
        cursorIndex = i % 128;

        String obj;
        if (i % 2 != 0) {
            obj = identifier;
            try {
                ((VariableExpression) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            obj = identifier;
        }
        int i2 = 89 + cursorStep;
        cursorIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = ((Object[]) null).length;
        }
        return obj;
    }

    @Override
    public final ObjectValue evaluate(Scope scope, EvalState context) {
        try {
            // Only an exception from lookup triggers the function fallback; a null value found in
            // scope is wrapped and returned as it is.
            return new ObjectValue(scope.lookup(getIdentifier()));
        } catch (Exception e) {
            // This looks for a function with the same identifier, and a null return means the name
            // is unknown in both places.
            BridgeFunction function = context.findFunction(getIdentifier());

            if (function != null) {
                ObjectValue objectValue = new ObjectValue(function);
                int i = 37 + cursorIndex;
                cursorStep = i % 128;
                if (i % 2 == 0) {
                    int i2 = ((Object[]) null).length;
                }
                return objectValue;
            }
            // The message is the decoded leading text, then this expression's toString (its
            // identifier), then describe(), with the caught lookup exception attached.
            Logger.error(context.getName(), new StringBuilder().append(decodeText(28 + (ViewConfiguration.getEdgeSlop() >> 16), (byte) (37 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "").intern()).append(this).append(describe()).toString(), e);
            // Returning a null-valued ObjectValue lets evaluation carry on after an unknown name
            // instead of propagating the exception.
            return new ObjectValue(null);
        }
    }

    @Override
    public final String toString() {
        int i = cursorIndex + 71;
        cursorStep = i % 128;
        if (i % 2 != 0) {
        }

        String identifier2 = getIdentifier();
        int i2 = 111 + cursorStep;
        cursorIndex = i2 % 128;

        if (i2 % 2 == 0) {
            return identifier2;
        }

        ((VariableExpression) null).superHashCode();
        return identifier2;
    }

    @Override
    public final boolean equals(Object o) {
        int i = 103 + cursorIndex;
        cursorStep = i % 128;
        if (i % 2 != 0) {
        }
        if (this == o) {
            return true;
        }

        if (o != null && getClass() == o.getClass()) {
            // Two variables are equal when their classes match exactly and their identifier
            // strings are equal.
            return identifier.equals(((VariableExpression) o).identifier);
        }
        int i2 = 53 + cursorIndex;
        cursorStep = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 97 + cursorIndex;
        cursorStep = i % 128;
        if (i % 2 == 0) {
        }

        // A null identifier hashes to 0; otherwise the String hash is used, in line with equals.
        if ((this.identifier != null ? 22 : 8) != 22) {
            int i2 = 83 + cursorIndex;
            cursorStep = i2 % 128;
            if (i2 % 2 == 0) {
            }
            return 0;
        }
        int hashCode = this.identifier.hashCode();
        int i3 = 1 + cursorIndex;
        cursorStep = i3 % 128;

        if (i3 % 2 != 0) {
            return hashCode;
        }
        try {
            ((VariableExpression) null).superHashCode();
            return hashCode;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Decodes the chars two at a time against charTable, treated as a charKey-by-charKey grid.
     * Each char splits into a row (char / charKey) and a column (char % charKey), and the result
     * has the requested length.
     */
    private static String decodeText(int length, byte key, String encoded) {
        String decodedString;
        Object obj = encoded;
        if (!(encoded == null)) {
            obj = encoded.toCharArray();
        }
        char[] charArray = (char[]) obj;
        synchronized (DecoderState.lock) {
            char[] table = charTable;
            char num = charKey;
            byte b = key;

            char[] chars = charArray;

            int len = length;
            char[] result = new char[len];
            // With an odd length, the last char is decoded alone by subtracting key, and the pair
            // loop covers only the even-length prefix.
            if (len % 2 != 0) {
                len--;
                result[len] = (char) (chars[len] - b);
            }
            if (len > 1) {
                DecoderState.indexA = 0;
                while (DecoderState.indexA < len) {
                    DecoderState.charA = chars[DecoderState.indexA];
                    DecoderState.charB = chars[DecoderState.indexA + 1];
                    // When both chars of a pair are identical, each has key subtracted instead of
                    // being looked up in the grid.
                    if (DecoderState.charA == DecoderState.charB) {
                        result[DecoderState.indexA] = (char) (DecoderState.charA - b);
                        result[DecoderState.indexA + 1] = (char) (DecoderState.charB - b);
                    } else {
                        DecoderState.intB = DecoderState.charA / num;
                        DecoderState.intD = DecoderState.charA % num;
                        DecoderState.intC = DecoderState.charB / num;
                        DecoderState.intE = DecoderState.charB % num;
                        // When both chars share a column, each row moves back by one, wrapping
                        // around. With charKey 4, chars 9 and 13 sit in rows 2 and 3 of column 1,
                        // so they become table[5] and table[9].
                        if (DecoderState.intD == DecoderState.intE) {
                            DecoderState.intB = ((DecoderState.intB + num) - 1) % num;
                            DecoderState.intC = ((DecoderState.intC + num) - 1) % num;
                            result[DecoderState.indexA] = table[(DecoderState.intB * num) + DecoderState.intD];
                            result[DecoderState.indexA + 1] = table[(DecoderState.intC * num) + DecoderState.intE];
                        } else if (DecoderState.intB == DecoderState.intC) {
                            DecoderState.intD = ((DecoderState.intD + num) - 1) % num;
                            DecoderState.intE = ((DecoderState.intE + num) - 1) % num;
                            result[DecoderState.indexA] = table[(DecoderState.intB * num) + DecoderState.intD];
                            result[DecoderState.indexA + 1] = table[(DecoderState.intC * num) + DecoderState.intE];
                        } else {
                            // Otherwise the two chars swap columns and keep their own rows.
                            result[DecoderState.indexA] = table[(DecoderState.intB * num) + DecoderState.intE];
                            result[DecoderState.indexA + 1] = table[(DecoderState.intC * num) + DecoderState.intD];
                        }
                    }
                    DecoderState.indexA += 2;
                }
            }

            decodedString = new String(result);
        }
        return decodedString;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
