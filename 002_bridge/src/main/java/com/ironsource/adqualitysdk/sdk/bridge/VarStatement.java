/*
 * Evaluates a script variable declaration: each listed item, either a bare variable or an
 * assignment, has its name declared in the current scope and is then evaluated, and the statement
 * yields an ObjectValue holding null. toString builds its text with decodeText, which shares the
 * static key and index in CipherState under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class VarStatement extends Statement {
    private List<Expression> items;
    private static long seedKey = 8990263357424041347L;

    public VarStatement(List<Expression> items) {
        this.items = items;
    }

    @Override
    public final ObjectValue evaluate(Scope scope, EvalState context) {
        Iterator<Expression> iterator = items.iterator();
        
        while (iterator.hasNext()) {
            Expression node = iterator.next();
            VariableExpression variable = null;
            if (node instanceof VariableExpression) {
                variable = (VariableExpression) node;
            } else if (node instanceof Assignment) {
                variable = ((Assignment) node).getVariable();
            }
            // The name is added before the item is evaluated, so the assignment's own evaluation
            // already finds the variable declared in this scope; items of other kinds declare
            // nothing but are still evaluated.
            if (variable != null) {
                scope.addNames(Arrays.asList(variable.getIdentifier()));
            }
            node.evaluate(scope, context);
        }
        return new ObjectValue(null);
    }

    @Override
    public final String toString() {
        if (items != null) {
            return new StringBuilder().append(decodeText("", View.resolveSize(0, 0) + 60659).intern()).append(TextUtils.join(decodeText("", 13259-Color.green(0)).intern(), items)).append(decodeText("", (ViewConfiguration.getTapTimeout()>> 16) + 37573).intern()).toString();
        }
        
        return decodeText("", Drawable.resolveOpacity(0, 0) + 9419).intern();
    }

    // Decodes an obfuscated string with the given key.
    private static String decodeText(String text, int key){
        char chars[];
        if(text != null){
            chars = text.toCharArray();
        }
        else{
            chars =(char[])(null);
        }
        int keyValue = key;
        // CipherState.key and CipherState.index are shared static fields, so the whole loop runs
        // under the lock; a null text throws NullPointerException at chars.length.
        synchronized( CipherState.lock){
            CipherState.key = keyValue;
            char out[] = new char[chars.length];
            CipherState.index = 0;
            while(CipherState.index < chars.length){
                // Each char is XORed with index times key and with seedKey, keeping the low 16
                // bits; at index 2, for example, the mask is 2 * key ^ seedKey.
                out[CipherState.index] = (char)((char)chars[CipherState.index] ^ CipherState.index * CipherState.key ^ seedKey);

                CipherState.index++;
            }
            return new String(out);
        }

    }
}
