package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class AppInfo$7 extends SafeRunnable {

    private AppInfo owner;
    final Runnable callback;
    private Context context;

    /**
     * Constructor
     */
    AppInfo$7(AppInfo appInfo, Runnable runnable, Context context) {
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
        TaskRunner.run(new AppInfo$7$1(this));
        AppInfo.access$000(owner, context);
    }
}
