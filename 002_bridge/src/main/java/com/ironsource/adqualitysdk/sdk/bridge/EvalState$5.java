package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class EvalState$5 implements Invocation {
    final EvalState owner;
    
    EvalState$5(final EvalState owner) {
        this.owner = owner;
    }
    
    @Override
    public final void invoke(final String s, final List<Object> list) {
        EvalState.reportEvent(this.owner, s, true, false, list);
        EvalState.runTask(this.owner, new EvalState$5$4(this, s, false, list), false);
        EvalState.runTask(this.owner, new EvalState$5$4(this, s, true, list), true);
    }
}
