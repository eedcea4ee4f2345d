/*
 * Holds an owner, name and list from construction, then on execute passes them unchanged to
 * EvalStateBackgroundInvocation.notifyPending, so a pending report can run later as a
 * SafeRunnable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class EvalStatePendingReportTask extends SafeRunnable
{
    private String name;
    private List list;
    private EvalStateBackgroundInvocation owner;
    
    EvalStatePendingReportTask(final EvalStateBackgroundInvocation owner, final String name, final List list) {
        this.owner = owner;
        this.name = name;
        this.list = list;
    }
    
    @Override
    public final void execute() {
        EvalStateBackgroundInvocation.notifyPending(this.owner, this.name, this.list);
    }
}
