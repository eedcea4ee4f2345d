package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ForStatement extends Statement {
    private Expression primary;
    private Expression secondary;
    private Expression tertiary;
    private Statement fallback;

    private static char[] decodeTable = new char[]{};
    private static long decodeSeed = 2876805410418348007L;

    public ForStatement(Expression primary, Expression secondary, Expression tertiary, Statement fallback) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.fallback = fallback;
    }

    // Resolves primary once, then runs fallback and tertiary while secondary resolves to true.
    @Override
    public final ObjectValue evaluate(Scope scope, EvalState context) {
        invokeOrDefault(primary, scope, context);
        
        do {
            if (!secondary.resolve(scope, context).asBoolean()) {
                return new ObjectValue(null);
            }
            ObjectValue result = fallback.evaluate(scope, context);
            if (!result.isBreak()) {
                if (result.isReturn()) {
                    return result;
                }
                
                invokeOrDefault(tertiary, scope, context);
                continue;
            }
            
            return new ObjectValue(null);
        } while (true);
    }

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
        if (primary != null) {
            sb.append(primary);
        }
        sb.append(decode((char)(2485 - ExpandableListView.getPackedPositionChild(0)), 2 - (KeyEvent.getMaxKeyCode() >> 16), 5 + (ViewConfiguration.getScrollBarSize() >>8)).intern());
        sb.append(secondary);
        long elapsed = SystemClock.elapsedRealtime();
        sb.append(decode((char)(2486 + View.combineMeasuredStates(0, 0)), 3 - (elapsed < 0 ? -1: elapsed == 0 ? 0: 1), 6 + TextUtils.indexOf("", '0')).intern());
        if (tertiary != null) {
            sb.append(tertiary);
        }
        long threadTime = SystemClock.currentThreadTimeMillis();
        sb.append(decode((char)(1 - (threadTime < -1 ? -1: threadTime == -1 ? 0: 1)), 2 - ((android.os.Process.getThreadPriority(0)+ 20) >> 6), 7 - (ViewConfiguration.getMaximumDrawingCacheSize() >>24)).intern());
        sb.append(fallback);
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

        if (primary != null) {
            if (!primary.equals(that.primary)) return false;
        } else if (that.primary != null) return false;

        if (secondary != null) {
            if (!secondary.equals(that.secondary)) return false;
        } else if (that.secondary != null) return false;

        if (tertiary != null) {
            if (!tertiary.equals(that.tertiary)) return false;
        } else if (that.tertiary != null) return false;

        if (fallback != null) {
            return fallback.equals(that.fallback);
        }
        return that.fallback == null;
    }

    @Override
    public final int hashCode()
    {
        int result = primary != null ? primary.hashCode() : 0;
        result = 31 * result + (secondary != null ? secondary.hashCode() : 0);
        result = 31 * result + (tertiary != null ? tertiary.hashCode() : 0);
        result = 31 * result + (fallback != null ? fallback.hashCode() : 0);
        return result;
    }

    // Decodes an obfuscated string from the decode table.
    private static String decode(char mask, int length, int offset){
        char maskChar = mask;
        int count = length;
        int start = offset;
        synchronized(SharedState.lock){
            char res[] = new char [count];
            SharedState.index = 0;
            while(SharedState.index < count){
                res[SharedState.index] = (char)(decodeTable[start + SharedState.index] ^ decodeSeed * SharedState.index ^ maskChar);
                SharedState.index++;
            }
            return new String(res);
        }
    }
}
