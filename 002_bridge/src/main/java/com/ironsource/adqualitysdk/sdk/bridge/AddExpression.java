package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class AddExpression extends OperatorExpression {
    private static char[] keyChars;
    private static char key5;
    private static int toggleA = 0;
    private static int toggleB = 1;

    static {
        key5 = '\u0001';
        keyChars = new char[]{'+'};
    }

    public AddExpression(final Expression left, final Expression right, final SourcePosition position) {
        super(left, right, position);
    }

    @Override
    public final ObjectValue evaluate(final Scope scope, final EvalState state) {
        int i6 = toggleA + 91;
        toggleB = i6 % 128;
        if (i6 % 2 == 0) {}
        ObjectValue left = this.getLeft().resolve(scope, state);
        ObjectValue right = this.getRight().resolve(scope, state);
        if (!(left.getValue() instanceof String) && !(right.getValue() instanceof String)) {
            Number n = left.asNumber();
            Number n2 = right.asNumber();
            if (n instanceof Double || n2 instanceof Double) {
                return new ObjectValue(n.doubleValue() + n2.doubleValue());
            }
            if (n instanceof Long) {
                return new ObjectValue(n.longValue() + n2.longValue());
            }
            int i7 = toggleB + 55;
            toggleA = i7 % 128;
            if (i7 % 2 != 0) {
                final boolean b = n2 instanceof Long;
                try {
                    int length = ((Object[]) null).length;
                    if (b) {
                        return new ObjectValue(n.longValue() + n2.longValue());
                    }
                } catch (Throwable t) {
                    throw t;
                }
            } else if (n2 instanceof Long) {
                return new ObjectValue(n.longValue() + n2.longValue());
            }
            return new ObjectValue(n.intValue() + n2.intValue());
        }
        ObjectValue result = new ObjectValue(left.getValue() + "" + right.getValue());
        int i9 = toggleA + 21;
        toggleB = i9 % 128;
        if (i9 % 2 == 0) {}
        return result;
    }

    @Override
    public final String getOperator() {
        final int i = toggleB + 87;
        toggleA = i % 128;
        String s;
        if (i % 2 == 0) {
            s = decodeString(1 - (ViewConfiguration.getScrollBarSize() >> 8),
                    (byte) (120 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), "").intern();
        } else {
            s = decodeString(1 >>> (ViewConfiguration.getScrollBarSize() << 37),
                    (byte) (88 << android.os.Process.getThreadPriority(0) * 46 + 32), "").intern();
        }
        return s;
    }

    // Decodes a string with a digraph substitution table.
    private static String decodeString(int n, byte b, String s) {
        final char[] src = (s != null) ? s.toCharArray() : null;
        final String result;
        synchronized (DecoderState.lock) {
            final char[] table = keyChars;
            int len = n;
            final char key = key5;
            final byte shiftValue = b;
            final char[] array3 = new char[len];
            if (len % 2 != 0) {
                --len;
                array3[len] = (char) (src[len] - shiftValue);
            }
            if (len > 1) {
                DecoderState.indexA = 0;
                while (DecoderState.indexA < len) {
                    DecoderState.charA = src[DecoderState.indexA];
                    DecoderState.charB = src[DecoderState.indexA + 1];
                    if (DecoderState.charA == DecoderState.charB) {
                        array3[DecoderState.indexA] = (char) (DecoderState.charA - shiftValue);
                        array3[DecoderState.indexA + 1] = (char) (DecoderState.charB - shiftValue);
                    } else {
                        DecoderState.intB = DecoderState.charA / key;
                        DecoderState.intD = DecoderState.charA % key;
                        DecoderState.intC = DecoderState.charB / key;
                        DecoderState.intE = DecoderState.charB % key;
                        if (DecoderState.intD == DecoderState.intE) {
                            DecoderState.intB = (DecoderState.intB + key - 1) % key;
                            DecoderState.intC = (DecoderState.intC + key - 1) % key;
                            final int first = DecoderState.intB * key + DecoderState.intD;
                            final int second = DecoderState.intC * key + DecoderState.intE;
                            array3[DecoderState.indexA] = table[first];
                            array3[DecoderState.indexA + 1] = table[second];
                        } else if (DecoderState.intB == DecoderState.intC) {
                            DecoderState.intD = (DecoderState.intD + key - 1) % key;
                            DecoderState.intE = (DecoderState.intE + key - 1) % key;
                            final int first = DecoderState.intB * key + DecoderState.intD;
                            final int second = DecoderState.intC * key + DecoderState.intE;
                            array3[DecoderState.indexA] = table[first];
                            array3[DecoderState.indexA + 1] = table[second];
                        } else {
                            final int first = DecoderState.intB * key + DecoderState.intE;
                            final int second = DecoderState.intC * key + DecoderState.intD;
                            array3[DecoderState.indexA] = table[first];
                            array3[DecoderState.indexA + 1] = table[second];
                        }
                    }
                    DecoderState.indexA += 2;
                }
            }
            result = new String(array3);
        }
        return result;
    }
}
