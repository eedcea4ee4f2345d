/*
 * Runs a C-style for loop in the script interpreter. init, condition, update and body all work on
 * the same Scope and EvalState, so values that init sets are seen by the condition. toString joins
 * the four parts with decoded separators, and equals and hashCode use all four fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ForStatement extends Statement {
    private Expression init;
    private Expression condition;
    private Expression update;
    private Statement body;

    private static char[] decodeTable = new char[]{};
    private static long decodeSeed = 2876805410418348007L;

    public ForStatement(Expression init, Expression condition, Expression update, Statement body) {
        this.init = init;
        this.condition = condition;
        this.update = update;
        this.body = body;
    }

    // Resolves init once, then runs body and update while condition resolves to true.
    @Override
    public final ObjectValue evaluate(Scope scope, EvalState context) {
        invokeOrDefault(init, scope, context);
        
        do {
            // A null condition throws NullPointerException here, whereas a null init or update is
            // allowed; a false condition ends the loop with ObjectValue(null).
            if (!condition.resolve(scope, context).asBoolean()) {
                return new ObjectValue(null);
            }
            // A null body throws here as well.
            ObjectValue result = body.evaluate(scope, context);
            // A break stops only this loop: it becomes a plain ObjectValue(null), so an enclosing
            // loop does not see it.
            if (!result.isBreak()) {
                // A return result is passed up unchanged so the enclosing function stops too;
                // other body results are dropped.
                if (result.isReturn()) {
                    return result;
                }
                
                invokeOrDefault(update, scope, context);
                continue;
            }
            
            return new ObjectValue(null);
        } while (true);
    }

    /**
     * A missing part yields ObjectValue(null) without being evaluated.
     */
    private static ObjectValue invokeOrDefault(Expression e, Scope scope, EvalState context) {
        if (e != null) {
            return e.resolve(scope, context);
        }
        return new ObjectValue(null);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decode((char)(18807 + ImageFormat.getBitsPerPixel(0)), 5 - (ViewConfiguration.getScrollBarFadeDuration()>> 16), -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern());
        if (init != null) {
            sb.append(init);
        }
        sb.append(decode((char)(2485 - ExpandableListView.getPackedPositionChild(0)), 2 - (KeyEvent.getMaxKeyCode() >> 16), 5 + (ViewConfiguration.getScrollBarSize() >>8)).intern());
        // condition and body are appended even when null, and StringBuilder prints those as the
        // text null.
        sb.append(condition);
        long elapsed = SystemClock.elapsedRealtime();
        sb.append(decode((char)(2486 + View.combineMeasuredStates(0, 0)), 3 - (elapsed < 0 ? -1: elapsed == 0 ? 0: 1), 6 + TextUtils.indexOf("", '0')).intern());
        if (update != null) {
            sb.append(update);
        }
        long threadTime = SystemClock.currentThreadTimeMillis();
        sb.append(decode((char)(1 - (threadTime < -1 ? -1: threadTime == -1 ? 0: 1)), 2 - ((android.os.Process.getThreadPriority(0)+ 20) >> 6), 7 - (ViewConfiguration.getMaximumDrawingCacheSize() >>24)).intern());
        sb.append(body);
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ForStatement that = (ForStatement)obj;

        if (init != null) {
            if (!init.equals(that.init)) return false;
        } else if (that.init != null) return false;

        if (condition != null) {
            if (!condition.equals(that.condition)) return false;
        } else if (that.condition != null) return false;

        if (update != null) {
            if (!update.equals(that.update)) return false;
        } else if (that.update != null) return false;

        if (body != null) {
            return body.equals(that.body);
        }
        return that.body == null;
    }

    @Override
    public final int hashCode()
    {
        // 31-multiplier hash with 0 for each null field, e.g. only body set with hash 7 gives
        // ((0*31+0)*31+0)*31+7 = 7.
        int result = init != null ? init.hashCode() : 0;
        result = 31 * result + (condition != null ? condition.hashCode() : 0);
        result = 31 * result + (update != null ? update.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }

    // Decodes an obfuscated string from the decode table.
    private static String decode(char mask, int length, int offset){
        char maskChar = mask;
        int count = length;
        int start = offset;
        // SharedState.index is a shared static counter, so the loop holds SharedState.lock to keep
        // concurrent decodes from moving each other's index.
        synchronized(SharedState.lock){
            char res[] = new char [count];
            SharedState.index = 0;
            while(SharedState.index < count){
                // Char n is table[offset + n] XOR (decodeSeed * n) XOR mask, cut to its low 16
                // bits; at n = 0 the seed term is 0, so the result is table[offset] XOR mask.
                res[SharedState.index] = (char)(decodeTable[start + SharedState.index] ^ decodeSeed * SharedState.index ^ maskChar);
                SharedState.index++;
            }
            return new String(res);
        }
    }
}
