/*
 * Start-up entry step: execute wraps callback in AppInfoStartCallbackTask and hands it to
 * TaskRunner.run, and only afterwards stores context on AppInfo. Keep that order in mind if the
 * callback needs the context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class AppInfoStartTask extends SafeRunnable {

    private AppInfo owner;
    final Runnable callback;
    private Context context;

    /**
     * Constructor
     */
    AppInfoStartTask(AppInfo appInfo, Runnable runnable, Context context) {
        owner = appInfo;
        this.callback = runnable;
        this.context = context;
    }

    /*
     * (non-Javadoc)
     * @see com.ironsource.adqualitysdk.sdk.bridge.SafeRunnable#execute()
     */
    @Override
    public final void execute() {
        TaskRunner.run(new AppInfoStartCallbackTask(this));
        AppInfo.setContext(owner, context);
    }
}
