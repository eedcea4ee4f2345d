/*
 * Holds the left and right operands shared by binary operator expressions and gives them
 * value-based equality, hashing and a printable form. Subclasses supply evaluate and getOperator,
 * and toString places the operator text between the operands with separators from decodeString.
 * equals compares the exact runtime class and both operands, while hashCode uses only the
 * operands. decodeString keeps its loop state in static GlobalState fields under
 * GlobalState.sharedLock, the same lock and fields AndExpression's decoder uses.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class OperatorExpression extends Expression {
    /**
     * The operands are assigned only in the constructor and may be null; equals and hashCode both
     * handle null.
     */
    private Expression left;
    private Expression right;
    private static int offsetKey = -32658875;
    private static int shiftKey = 18;
    private static int saltKey = 337866806;
    private static byte[] byteTable = new byte[]{0};
    private static short[] shortTable;
    private static int cursorIndex = 0;
    private static int cursorStep = 1;

    /**
     * The position goes to Expression, and the operands are stored as given, with no null checks.
     */
    public OperatorExpression(Expression left, Expression right, SourcePosition position) {
        super(position);
        this.left = left;
        this.right = right;
    }

    public final Expression getLeft() {
        int i = 63 + cursorStep;
        cursorIndex = i % 128;
        if (i % 2 != 0) {
        }
        Expression obj = left;
        int i2 = cursorIndex + 65;
        cursorStep = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return obj;
    }

    public final Expression getRight() {
        int i = 65 + cursorStep;
        cursorIndex = i % 128;
        boolean oddStep = i % 2 != 0;
        Expression obj;
        if (oddStep) {
            obj = right;
            int i2 = 91 / 0;
        } else {
            obj = right;
        }
        int i3 = 45 + cursorStep;
        cursorIndex = i3 % 128;
        if (i3 % 2 != 0) {
        }
        return obj;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String str = "";
        // This appends left, a decoded separator, the operator, a second decoded separator, then
        // right; a null operand prints as "null" through StringBuilder.append.
        StringBuilder append = sb.append(left).append(decodeString((short) TextUtils.getCapsMode(str, 0, 0), 32658875 - ExpandableListView.getPackedPositionGroup(0L), -337866775 - ImageFormat.getBitsPerPixel(0), (byte) (-61 - TextUtils.indexOf(str, '0')), 16777199 + Color.rgb(0, 0, 0)).intern()).append(getOperator());
        StringBuilder append2 = append.append(decodeString((short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 32658875 + (ViewConfiguration.getWindowTouchSlop() >> 8), -337866773 + MotionEvent.axisFromString(str), (byte) (-60 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), -17 + (ViewConfiguration.getPressedStateDuration() >> 16)).intern()).append(right);
        String sb2 = append2.toString();
        int i2 = 53 + cursorIndex;
        cursorStep = i2 % 128;

        if (i2 % 2 != 0) {
            return sb2;
        }

        int i3 = 0 / 0;
        return sb2;
    }

    /**
     * Each subclass returns its operator's text, which this class uses only in toString.
     */
    public abstract String getOperator();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass instead of instanceof means an instance of one subclass never equals an
        // instance of another, even with identical operands.
        if (o != null && getClass() == o.getClass()) {
            OperatorExpression that = (OperatorExpression) o;
            // This is a null-safe check: two null lefts match, while a null left and a non-null
            // left do not.
            if (left != null ? !left.equals(that.left) : that.left != null) {
                return false;
            }
            // When this right is null, the result depends only on whether the other right is also
            // null.
            if (right != null) {
                return right.equals(that.right);
            }
            if (that.right != null) {
                int i = cursorStep + 41;
                cursorIndex = i % 128;
                if (i % 2 != 0) {
                    ((OperatorExpression) null).superHashCode();
                }
                return false;
            }
            int i2 = cursorStep + 87;
            cursorIndex = i2 % 128;
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int childrenHash = 0;
        if ((this.left != null ? 'c' : '3') != '3') {
            int i = cursorStep + 99;
            cursorIndex = i % 128;
            if (i % 2 != 0) {
            }
            childrenHash = this.left.hashCode();
            int i2 = cursorIndex + 63;
            cursorStep = i2 % 128;
            if (i2 % 2 != 0) {
            } else {
            }
        }
        int rightHash = 0;
        if (this.right != null) {
            int i3 = cursorStep + 113;
            cursorIndex = i3 % 128;
            if (i3 % 2 != 0) {
            }
            rightHash = this.right.hashCode();
        }
        // Null operands count as 0, so a left hash of 2 and a right hash of 5 give 2 * 31 + 5 =
        // 67. Different subclasses with equal operands share a hash, and equals still tells them
        // apart.
        return (childrenHash * 31) + rightHash;
    }

    /**
     * The scheme matches AndExpression's decoder, with this class's keys. The first char is length
     * + saltKey, and each later char adds ((table entry + index) XOR seed) to the previous one,
     * walking the table downward.
     */
    private static String decodeString(short index, int offset, int length, byte seed, int modulo) {
        short sb = index;
        int in = offset;
        int len = length;
        byte key = seed;
        int mod = modulo;
        String sb3;
        synchronized (GlobalState.sharedLock) {
            StringBuilder sb2 = new StringBuilder();
            // The char count is modulo plus shiftKey. For example, -19 + 18 = -1 switches to the
            // length stored in the table, while -17 + 18 = 1 gives a single char.
            int count = mod + shiftKey;
            // a count of -1 means the real length is stored in the table
            boolean lengthFromTable = count == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    count = (byte) (byteTable[in + offsetKey] + shiftKey);
                } else {
                    count = (short) (shortTable[in + offsetKey] + shiftKey);
                }
            }
            // A count of 1 appends only the first char and skips the loop, so no table entry is
            // read.
            if (count > 0) {
                GlobalState.sharedCounter = in + count - 2 + offsetKey + (lengthFromTable ? 1 : 0);
                GlobalState.sharedByte = key;
                GlobalState.sharedCharA = (char) (len + saltKey);
                sb2.append(GlobalState.sharedCharA);
                GlobalState.sharedCharB = GlobalState.sharedCharA;
                for (GlobalState.sharedIndex = 1; GlobalState.sharedIndex < count; GlobalState.sharedIndex++) {
                    if (byteTable != null) {
                        GlobalState.sharedCharA = (char) (GlobalState.sharedCharB + ((byte) (byteTable[GlobalState.sharedCounter--] + sb) ^ GlobalState.sharedByte));
                    } else {
                        GlobalState.sharedCharA = (char) (GlobalState.sharedCharB + ((short) (shortTable[GlobalState.sharedCounter--] + sb) ^ GlobalState.sharedByte));
                    }
                    sb2.append(GlobalState.sharedCharA);
                    GlobalState.sharedCharB = GlobalState.sharedCharA;
                }
            }
            sb3 = sb2.toString();
        }
        return sb3;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
