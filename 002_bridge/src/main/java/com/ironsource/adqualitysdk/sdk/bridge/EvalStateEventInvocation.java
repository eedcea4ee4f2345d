/*
 * EvalState's interpreter: each event is reported at once in sync mode, then queued as two
 * EvalStateQueuedReportTasks, one submitted to the background thread and one posted to the main
 * thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class EvalStateEventInvocation implements Invocation {
    final EvalState owner;
    
    EvalStateEventInvocation(final EvalState owner) {
        this.owner = owner;
    }
    
    @Override
    public final void invoke(final String s, final List<Object> list) {
        EvalState.reportEvent(this.owner, s, true, false, list);
        EvalState.runTask(this.owner, new EvalStateQueuedReportTask(this, s, false, list), false);
        EvalState.runTask(this.owner, new EvalStateQueuedReportTask(this, s, true, list), true);
    }
}
