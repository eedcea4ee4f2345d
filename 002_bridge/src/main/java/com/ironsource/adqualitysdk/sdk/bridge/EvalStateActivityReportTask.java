/*
 * Carries one activity event from EvalStateActivityCallbacks to the background thread, where
 * execute reports its name and activity to the owning unit in the non-sync mode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class EvalStateActivityReportTask extends SafeRunnable {
    private String message;
    private Activity activity;
    private EvalStateActivityCallbacks parent;

    EvalStateActivityReportTask(final EvalStateActivityCallbacks parent, final String message, final Activity activity) {
        this.parent = parent;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        EvalState.reportEvent(this.parent.owner, this.message, false, false, Collections.singletonList(this.activity));
    }
}
