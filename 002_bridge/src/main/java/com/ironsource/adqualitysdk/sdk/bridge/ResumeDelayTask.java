/*
 * Background report run on ActivityLifecycleMonitor's handler 500 ms after a pause, unless a later
 * lifecycle event cancels it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ResumeDelayTask extends SafeRunnable {
    private ActivityLifecycleMonitor owner;
    private Activity activity;

    ResumeDelayTask(ActivityLifecycleMonitor parent, Activity activity) {
        this.owner = parent;
        this.activity = activity;
    }

    @Override
    public void execute() {
        // The flag is set before the callback, so the next resume reports foreground even without
        // a listener.
        owner.resumePending = true;
        if (owner.resumeListener != null) {
            owner.resumeListener.onActivityBackground(activity);
        }
    }
}
