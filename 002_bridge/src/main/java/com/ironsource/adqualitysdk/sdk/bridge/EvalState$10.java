package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.Collections;

final class EvalState$10 implements ViewPredicate
{
    private EvalState owner;
    private BridgeFunction function;
    
    EvalState$10(final EvalState owner, final BridgeFunction function) {
        this.owner = owner;
        this.function = function;
    }
    
    @Override
    public final boolean test(final View view) {
        return this.function.invoke(EvalState.getContext(this.owner), this.owner, Collections.singletonList(view)).asBoolean();
    }
}
