/*
 * Invocation that takes events off the caller's thread: invoke queues an
 * EvalStatePendingReportTask with the name and arguments on TaskRunner, and notifyPending reports
 * an event to the owner in the non-sync mode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class EvalStateBackgroundInvocation implements Invocation {
    final EvalState owner;

    EvalStateBackgroundInvocation(final EvalState owner) {
        this.owner = owner;
    }

    @Override
    public final void invoke(final String name, final List<Object> list) {
        TaskRunner.submit(new EvalStatePendingReportTask(this, name, list));
    }

    static void notifyPending(final EvalStateBackgroundInvocation invocation, final String name, final List list) {
        EvalState.reportEvent(invocation.owner, name, false, false, list);
    }
}
