package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class EvalState$6 implements Invocation {
    final EvalState owner;

    EvalState$6(final EvalState owner) {
        this.owner = owner;
    }

    @Override
    public final void invoke(final String name, final List<Object> list) {
        TaskRunner.submit(new EvalState$6$5(this, name, list));
    }

    static void notifyPending(final EvalState$6 invocation, final String name, final List list) {
        EvalState.reportEvent(invocation.owner, name, false, false, list);
    }
}
