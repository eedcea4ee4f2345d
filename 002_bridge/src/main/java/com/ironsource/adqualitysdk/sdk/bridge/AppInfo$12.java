package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class AppInfo$12 extends SafeRunnable {

    /**
     * Owns the outer class
     */
    final AppInfo owner;

    final Context context;

    final SafeRunnable task;

    /**
     * Constructor
     */
    AppInfo$12(AppInfo appInfo, Context context, SafeRunnable task) {
        owner = appInfo;
        this.context = context;
        this.task = task;
    }

    /*
     * (non-Javadoc)
     * @see com.ironsource.adqualitysdk.sdk.bridge.SafeRunnable#execute()
     */
    @Override
    public final void execute() {
        NetworkInfo networkInfo = CheckRegistry.createDefault();
        final String network = CheckRegistry.getLabel();
        final String networkType = network.toLowerCase();
        AppInfo.access$500(owner).register(networkType);
        TaskRunner.post(new AppInfo$12$5(this, networkType, network, networkInfo));
    }
}
