package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class EvalState$6$5 extends SafeRunnable
{
    private String name;
    private List list;
    private EvalState$6 owner;
    
    EvalState$6$5(final EvalState$6 owner, final String name, final List list) {
        this.owner = owner;
        this.name = name;
        this.list = list;
    }
    
    @Override
    public final void execute() {
        EvalState$6.notifyPending(this.owner, this.name, this.list);
    }
}
