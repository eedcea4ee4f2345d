/*
 * Adapts a script function to a ViewPredicate: test calls it in the owner's global scope with the
 * view as its only argument and reads the result as a boolean.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.Collections;

final class EvalStateFunctionPredicate implements ViewPredicate
{
    private EvalState owner;
    private BridgeFunction function;
    
    EvalStateFunctionPredicate(final EvalState owner, final BridgeFunction function) {
        this.owner = owner;
        this.function = function;
    }
    
    @Override
    public final boolean test(final View view) {
        return this.function.invoke(EvalState.getContext(this.owner), this.owner, Collections.singletonList(view)).asBoolean();
    }
}
