/*
 * Expression node that reads a variable by name. evaluate looks the value up in the EvalState's
 * variable store, using a key built by joining the name with a decoded suffix, and ignores the
 * Scope argument. Equality and hashing depend only on the name, so two references to the same
 * variable at different source positions compare equal. toString gives the bare name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class VariableRef extends Expression {

    public VariableRef(String varName, SourcePosition position) {
        super(position);
        // The name is interned through StringCache, but equals still compares with String.equals.
        this.name = StringCache.intern(varName);
    }

    @Override
    public final ObjectValue evaluate(Scope env, EvalState state) {
        // Whatever the lookup returns, including null for an unset variable, is wrapped, so
        // callers always receive a non-null ObjectValue.
        ObjectValue value = new ObjectValue(state.getVars().get(StringUtil.join(name, decrypt2("", 7057 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())));
        slock = (mlock + 47) % 128;
        return value;
    }

    @Override
    public final String toString() {
        mlock = (slock + 9) % 128;
        String str = name;
        int counter = mlock + 51;
        slock = counter % 128;
        if (counter % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    @Override
    public final boolean equals(Object object) {
        slock = (mlock + 89) % 128;
        if (this == object) {
            slock = (mlock + 83) % 128;
            slock = (mlock + 5) % 128;
            return true;
        }
        // Two references whose names are both null count as equal; any other object type is
        // unequal.
        if (object != null && getClass() == object.getClass()) {
            VariableRef variableRef = (VariableRef) object;
            return this.name == null ? variableRef.name == null : this.name.equals(variableRef.name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int counter = mlock + 89;
        slock = counter % 128;
        if (counter % 2 != 0) {
            try {
                ((VariableRef) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        // A null name hashes to 0, which matches equals treating two null names as equal.
        if (this.name == null) {
            return 0;
        }
        int counter2 = slock + 51;
        mlock = counter2 % 128;
        int hashCode = this.name.hashCode();
        if (counter2 % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return hashCode;
            } catch (Throwable e) {
                throw e;
            }
        }
        return hashCode;
    }

    // Decodes an obfuscated string constant.
    private static String decrypt2(String encoded, int multiplier) {
        char[] charArray;
        if ((encoded == null ? 'W' : (char) 1) == 1) {
            charArray = encoded.toCharArray();
        } else {
            charArray = null;
        }
        char[] charKey = charArray;
        int key2 = multiplier;
        // Shares the CipherState lock and static fields with Expression.decrypt because both
        // methods write the same index and multiplier fields.
        synchronized (com.ironsource.adqualitysdk.sdk.bridge.CipherState.slock) {
            com.ironsource.adqualitysdk.sdk.bridge.CipherState.charKey = key2;
            char[] decoded = new char[charKey.length];
            com.ironsource.adqualitysdk.sdk.bridge.CipherState.min = 0;
            while ((com.ironsource.adqualitysdk.sdk.bridge.CipherState.min < charKey.length ? (char) 15 : '-') == 15) {
                // Uses the same formula as Expression.decrypt, which is input char XOR (index
                // times multiplier) XOR key, but with VariableRef's own key2, so the same input
                // and multiplier give different text in the two classes.
                decoded[com.ironsource.adqualitysdk.sdk.bridge.CipherState.min] = (char) (charKey[com.ironsource.adqualitysdk.sdk.bridge.CipherState.min] ^ (com.ironsource.adqualitysdk.sdk.bridge.CipherState.min * com.ironsource.adqualitysdk.sdk.bridge.CipherState.charKey) ^ VariableRef.key2);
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
        j = -5568976836693990270L;
        // key2 must be set before the first decrypt2 call, and the static initialiser ensures
        // that.
        key2 = j;
    }

    private String name;
    private static long key2;
    private static int slock = 0;
    private static int mlock = 1;
}
