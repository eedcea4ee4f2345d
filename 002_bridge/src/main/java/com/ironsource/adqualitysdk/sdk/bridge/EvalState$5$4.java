package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class EvalState$5$4 extends DeferredTask {
    private String name;
    private boolean deferred;
    private List list;
    private EvalState$5 parent;

    EvalState$5$4(final EvalState$5 parent, final String name, final boolean deferred, final List list) {
        this.parent = parent;
        this.name = name;
        this.deferred = deferred;
        this.list = list;
    }

    @Override
    public final void execute() {
        EvalState.reportEvent(this.parent.owner, this.name, false, this.deferred, this.list);
    }
}
