/*
 * Models an if/else statement node. evaluate resolves the condition, turns it into a truth value
 * with asBoolean and hands control to one branch, returning that branch's result. toString
 * assembles the text from the condition, the branches and pieces made by decodeText, and the piece
 * before each branch depends on whether that branch is a BlockStatement. equals and hashCode
 * combine all three parts, treating null on both sides as a match. decodeText runs a sixteen-round
 * transform over pairs of ints with the static keyTable while holding DecodeKeys.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * A conditional statement. A true condition runs thenBranch. A false one runs elseBranch, or yields
 * ObjectValue(FALSE) when there is no else branch.
 */
public final class IfStatement extends Statement {
    private Expression condition;
    private Statement thenBranch;
    private Statement elseBranch;
    /**
     * Eighteen entries. In the order left by DecodeKeys.reverse, indices 0 to 15 feed the rounds
     * and 16 and 17 the final XORs. decodeText works on a clone, so this array itself is not
     * modified.
     */
    private static int[] keyTable;
    private static int counterA = 0;
    private static int counterB = 1;

    static {
        keyTable = new int[]{243465180, -898286828, -762620994, 1927691273, -906933444, 251613378, 72855796, -763213397,
                -540619583, -1686115103, 649288474, 1403601753, -462028294, 2014427238, -102367414, -1218536989,
                -1686486153, 606536495};
    }

    /**
     * elseBranch may be null. condition is always resolved and thenBranch runs on a true result,
     * so both must be set before evaluate.
     */
    public IfStatement(Expression condition, Statement thenBranch, Statement elseBranch) {
        this.condition = condition;
        this.thenBranch = thenBranch;
        this.elseBranch = elseBranch;
    }

    @Override
    public final ObjectValue evaluate(Scope scope, EvalState evalContext) {
        int i2 = counterA + 125;
        counterB = i2 % 128;
        boolean conditionMet;
        if (i2 % 2 != 0) {
            // Only the truth value from asBoolean is kept; the resolved ObjectValue is discarded.
            conditionMet = this.condition.resolve(scope, evalContext).asBoolean();
        } else {
            conditionMet = this.condition.resolve(scope, evalContext).asBoolean();
            ((IfStatement) null).superHashCode();
        }
        if (conditionMet) {
            int i3 = counterB + 45;
            counterA = i3 % 128;
            if (i3 % 2 != 0) {
                ObjectValue evaluate = this.thenBranch.evaluate(scope, evalContext);
                int i4 = 62 / 0;
                return evaluate;
            }
            return this.thenBranch.evaluate(scope, evalContext);
        }
        if (this.elseBranch == null) {
            ObjectValue objectValue = new ObjectValue(Boolean.FALSE);
            int i3 = counterB + 39;
            counterA = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 26 / 0;
                return objectValue;
            }
            return objectValue;
        }
        // With an else branch present, its result is returned as is, whatever it holds.
        return this.elseBranch.evaluate(scope, evalContext);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The output order is first piece, condition, second piece, a lead-in, thenBranch, and,
        // when elseBranch exists, a lead-in, a separator piece, another lead-in and elseBranch.
        sb.append(decodeText(new int[]{1560431072, 505738807}, 4 + KeyEvent.getDeadChar(0, 0)).intern());
        sb.append(this.condition);
        sb.append(decodeText(new int[]{-120103587, 1093203815}, -TextUtils.lastIndexOf("", '0', 0, 0)).intern());
        // The piece placed before each branch depends on whether that branch is a BlockStatement.
        if (this.thenBranch instanceof BlockStatement) {
            int i2 = counterA + 57;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            // The second decodeText argument is how many decoded chars to keep. With two ints
            // there are four chars, so it must stay between 0 and 4.
            sb.append(decodeText(new int[]{-406630873, -415027357}, 1 - TextUtils.indexOf("", "", 0)).intern());
        } else {
            sb.append(decodeText(new int[]{-1524064424, -1761677965}, 1 + (ViewConfiguration.getTouchSlop() >> 8))
                    .intern());
        }
        sb.append(this.thenBranch);
        // Without an else branch the text ends right after thenBranch.
        if (this.elseBranch != null) {
            if (this.elseBranch instanceof BlockStatement) {
                int i2 = counterA + 61;
                counterB = i2 % 128;
                int i3 = i2 % 2;
                sb.append(decodeText(new int[]{-406630873, -415027357},
                        1 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern());
            } else {
                sb.append(decodeText(new int[]{-1524064424, -1761677965}, 1 + TextUtils.getTrimmedLength("")).intern());
            }
            sb.append(decodeText(new int[]{900197521, 1024922319}, 4 + View.MeasureSpec.getMode(0)).intern());
            if (this.elseBranch instanceof BlockStatement) {
                sb.append(decodeText(new int[]{-406630873, -415027357},
                        1 + (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
            } else {
                int[] iArr = {-1524064424, -1761677965};
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                sb.append(decodeText(iArr, -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))
                        .intern());
                int i2 = counterA + 123;
                counterB = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 4 * 4;
                } else {
                }
            }
            sb.append(this.elseBranch);
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so the exact class comparison accepts the same objects as instanceof
        // would, except null.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IfStatement other = (IfStatement) obj;
        // condition, thenBranch and elseBranch must each be equal, or null on both sides.
        if (this.condition != null) {
            int i2 = counterA + 25;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            if (!this.condition.equals(other.condition)) {
                return false;
            }
        } else if (other.condition != null) {
            return false;
        }
        if (this.thenBranch == null) {
            if (other.thenBranch != null) {
                return false;
            }
        } else if (!this.thenBranch.equals(other.thenBranch)) {
            return false;
        }
        if (this.elseBranch == null) {
            if (other.elseBranch == null) {
                int i2 = counterA + 49;
                counterB = i2 % 128;
                int i3 = i2 % 2;
                return true;
            }
            int i2 = counterB + 99;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            return false;
        }
        return this.elseBranch.equals(other.elseBranch);
    }

    @Override
    public final int hashCode() {
        int conditionHash;
        if (this.condition == null) {
            conditionHash = 0;
        } else {
            int i2 = counterB + 5;
            counterA = i2 % 128;
            if (i2 % 2 != 0) {
                conditionHash = this.condition.hashCode();
                ((IfStatement) null).superHashCode();
            } else {
                conditionHash = this.condition.hashCode();
            }
        }
        // Uses the usual 31-multiplier combination, ((conditionHash * 31) + thenHash) * 31 +
        // elseHash, with 0 for a null part. For example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3
        // = 1026.
        int i3 = conditionHash * 31;
        int thenHash;
        if (this.thenBranch != null) {
            int i4 = counterB + 77;
            counterA = i4 % 128;
            int i5 = i4 % 2;
            thenHash = this.thenBranch.hashCode();
        } else {
            thenHash = 0;
            int i4 = counterB + 117;
            counterA = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 5 - 4;
            } else {
            }
        }
        int i6 = (i3 + thenHash) * 31;
        int elseHash;
        if (this.elseBranch != null) {
            int i7 = counterB + 37;
            counterA = i7 % 128;
            int i8 = i7 % 2;
            elseHash = this.elseBranch.hashCode();
        } else {
            elseHash = 0;
        }
        return i6 + elseHash;
    }

    // Decodes an obfuscated string constant with the key table.
    private static String decodeText(int[] iArr, int i) {
        String result;
        // The DecodeKeys seeds are shared static fields, so the decode holds DecodeKeys.lock.
        synchronized (DecodeKeys.lock) {
            char[] cArr = new char[4];
            // Each pair of ints becomes four chars, so the buffer holds twice as many chars as
            // there are ints. iArr needs an even length, or reading iArr[seedA + 1] runs past the
            // end.
            char[] cArr2 = new char[iArr.length << 1];
            int[] iArr2 = (int[]) keyTable.clone();
            DecodeKeys.seedA = 0;
            while (DecodeKeys.seedA < iArr.length) {
                // Splitting each int into two 16-bit chars and joining them again rebuilds the
                // same two ints as seedB and seedC.
                cArr[0] = (char) (iArr[DecodeKeys.seedA] >> 16);
                cArr[1] = (char) iArr[DecodeKeys.seedA];
                cArr[2] = (char) (iArr[DecodeKeys.seedA + 1] >> 16);
                cArr[3] = (char) iArr[DecodeKeys.seedA + 1];
                DecodeKeys.seedB = (cArr[0] << 16) + cArr[1];
                DecodeKeys.seedC = (cArr[2] << 16) + cArr[3];
                // DecodeKeys.reverse is applied to the working copy once before the rounds and
                // once after them, for every pair.
                DecodeKeys.reverse(iArr2);
                // Each of the sixteen rounds XORs one half with a table entry, mixes it through
                // DecodeKeys.lookupMix into the other half, then swaps the halves.
                for (int i2 = 0; i2 < 16; i2++) {
                    // Each round XORs seedB with one table entry, mixes the result through
                    // DecodeKeys.lookupMix into seedC, then swaps the two halves.
                    DecodeKeys.seedC = DecodeKeys.lookupMix(DecodeKeys.seedB ^= iArr2[i2]) ^ DecodeKeys.seedC;
                    int swap = DecodeKeys.seedB;
                    DecodeKeys.seedB = DecodeKeys.seedC;
                    DecodeKeys.seedC = swap;
                }
                // Undoes the swap made by the last round before the final XORs with entries 16 and
                // 17.
                int swap = DecodeKeys.seedB;
                DecodeKeys.seedB = DecodeKeys.seedC;
                DecodeKeys.seedC = swap;
                DecodeKeys.seedC = swap ^ iArr2[16];
                DecodeKeys.seedB ^= iArr2[17];
                int[] block = {DecodeKeys.seedB, DecodeKeys.seedC};
                // Unsigned shifts split the two results back into high and low 16-bit chars.
                cArr[0] = (char) (DecodeKeys.seedB >>> 16);
                cArr[1] = (char) DecodeKeys.seedB;
                cArr[2] = (char) (DecodeKeys.seedC >>> 16);
                cArr[3] = (char) DecodeKeys.seedC;
                DecodeKeys.reverse(iArr2);
                // The chars of each pair land at offsets 2*seedA to 2*seedA+3. With seedA stepping
                // by 2, pair 0 fills 0 to 3 and pair 1 fills 4 to 7.
                cArr2[DecodeKeys.seedA << 1] = cArr[0];
                cArr2[(DecodeKeys.seedA << 1) + 1] = cArr[1];
                cArr2[(DecodeKeys.seedA << 1) + 2] = cArr[2];
                cArr2[(DecodeKeys.seedA << 1) + 3] = cArr[3];
                DecodeKeys.seedA += 2;
            }
            // Only the first i chars are returned; an i outside 0 to cArr2.length makes the String
            // constructor throw.
            result = new String(cArr2, 0, i);
        }
        return result;
    }

    private int superHashCode() {
        // Calls the superclass hashCode, bypassing this class's override.
        return super.hashCode();
    }
}
