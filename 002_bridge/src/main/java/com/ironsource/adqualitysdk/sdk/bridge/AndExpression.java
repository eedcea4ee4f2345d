/*
 * Evaluates a logical AND of two child expressions and supplies the operator text used when the
 * expression is printed. evaluate resolves the left child against the scope and state, and
 * resolves the right child only when the left one is true. getOperator gets its text from
 * decodeString. decodeString builds a string from this class's static table and key fields while
 * holding the lock it shares with the other decoders.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class AndExpression extends OperatorExpression {
    private static int offsetKey2 = -1851914706;
    private static int shiftKey2 = 69;
    private static int saltKey2 = 354586277;
    private static byte[] byteTable2 = new byte[]{-67, -16};
    private static short[] shortTable2;
    private static int cursorIndex2 = 0;
    private static int cursorStep2 = 1;

    /**
     * OperatorExpression stores the children and the position, and evaluate reads the children
     * back through getLeft and getRight.
     */
    public AndExpression(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    @Override
    public final ObjectValue evaluate(Scope scope, EvalState context) {
        // Java's && short-circuits here, so a false left value means getRight().resolve is never
        // called; either way the boolean is wrapped in a new ObjectValue.
        return new ObjectValue(getLeft().resolve(scope, context).asBoolean() && getRight().resolve(scope, context).asBoolean());
    }

    @Override
    public final String getOperator() {
        // cursorIndex2 is never assigned in this class, so i is always 55, which is odd, and the
        // second decodeString call below is the one taken.
        int i = 55 + cursorIndex2;
        cursorStep2 = i % 128;
        float minVolume = AudioTrack.getMinVolume();
        int volumeSign = minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1);
        String intern = i % 2 == 0 ? decodeString((short) (121 << volumeSign), 1851914706 % KeyEvent.normalizeMetaState(0), -354586239 >>> (android.os.Process.myPid() % 55), (byte) (79 / Color.alpha(1)), 57 + (ViewConfiguration.getScrollBarFadeDuration() >>> 56)).intern() : decodeString((short) (88 + volumeSign), 1851914706 + KeyEvent.normalizeMetaState(0), -354586239 + (android.os.Process.myPid() >> 22), (byte) (72 - Color.alpha(0)), -70 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        return intern;
    }

    /**
     * The first char is seed plus saltKey2, and each later char is the previous char plus ((table
     * entry + byte_step) XOR salt), reading the table backwards; a count of zero or less yields an
     * empty string.
     */
    private static String decodeString(short byte_step, int offset, int seed, byte salt, int modulo) {
        short sb = byte_step;
        int in = offset;
        int len = seed;
        byte key = salt;
        int mod = modulo;
        String result;
        // The loop's working values live in static GlobalState fields that OperatorExpression's
        // decoder also uses, so this lock keeps two decodes from overwriting each other's state
        // mid-loop.
        synchronized (GlobalState.sharedLock) {
            StringBuilder sb2 = new StringBuilder();
            int count = mod + shiftKey2;
            // a count of -1 means the real length is stored in the table
            boolean lengthFromTable = count == -1;
            if (lengthFromTable) {
                if (byteTable2 != null) {
                    count = (byte) (byteTable2[in + offsetKey2] + shiftKey2);
                } else {
                    count = (short) (shortTable2[in + offsetKey2] + shiftKey2);
                }
            }
            if (count > 0) {
                // This is the start of the backward read. For a count of 3 with no stored length,
                // it reads offset + offsetKey2 + 1 and then the entry below it. With a stored
                // length the start moves up one, so the length entry itself is never read as a
                // char.
                GlobalState.sharedCounter = in + count - 2 + offsetKey2 + (lengthFromTable ? 1 : 0);
                GlobalState.sharedByte = key;
                GlobalState.sharedCharA = (char) (len + saltKey2);
                sb2.append(GlobalState.sharedCharA);
                GlobalState.sharedCharB = GlobalState.sharedCharA;
                for (GlobalState.sharedIndex = 1; GlobalState.sharedIndex < count; GlobalState.sharedIndex++) {
                    if (byteTable2 != null) {
                        GlobalState.sharedCharA = (char) (GlobalState.sharedCharB + ((byte) (byteTable2[GlobalState.sharedCounter--] + sb) ^ GlobalState.sharedByte));
                    } else {
                        GlobalState.sharedCharA = (char) (GlobalState.sharedCharB + ((short) (shortTable2[GlobalState.sharedCounter--] + sb) ^ GlobalState.sharedByte));
                    }
                    sb2.append(GlobalState.sharedCharA);
                    GlobalState.sharedCharB = GlobalState.sharedCharA;
                }
            }
            result = sb2.toString();
        }
        return result;
    }
}
