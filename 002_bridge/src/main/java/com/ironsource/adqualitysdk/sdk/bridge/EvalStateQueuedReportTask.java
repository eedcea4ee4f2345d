/*
 * Wraps one event report as a deferred task: execute sends the stored name, flag and list to
 * EvalState.reportEvent for the parent invocation's owner, with false fixed as the third argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class EvalStateQueuedReportTask extends DeferredTask {
    private String name;
    private boolean deferred;
    private List list;
    private EvalStateEventInvocation parent;

    EvalStateQueuedReportTask(final EvalStateEventInvocation parent, final String name, final boolean deferred, final List list) {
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
