package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class EvalState$1$5 extends SafeRunnable {
    private String message;
    private Activity activity;
    private EvalState$1 parent;

    EvalState$1$5(final EvalState$1 parent, final String message, final Activity activity) {
        this.parent = parent;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        EvalState.reportEvent(this.parent.owner, this.message, false, false, Collections.singletonList(this.activity));
    }
}
