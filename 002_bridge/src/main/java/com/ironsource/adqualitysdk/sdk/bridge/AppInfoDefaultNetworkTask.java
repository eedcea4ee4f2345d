/*
 * Registers the default network and starts its adapter. execute builds the default NetworkInfo
 * from CheckRegistry and registers the label's lower-case form with AppInfo's registry. It then
 * posts AppInfoStartDefaultAdapterTask, which hands that info to AppInfo.startAdapter with task as
 * the completion step.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class AppInfoDefaultNetworkTask extends SafeRunnable {

    /**
     * Owns the outer class
     */
    final AppInfo owner;

    final Context context;

    final SafeRunnable task;

    /**
     * Constructor
     */
    AppInfoDefaultNetworkTask(AppInfo appInfo, Context context, SafeRunnable task) {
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
        // Lower-cased with the default locale; the original label is still passed on as network.
        final String networkType = network.toLowerCase();
        AppInfo.getRegistry(owner).register(networkType);
        TaskRunner.post(new AppInfoStartDefaultAdapterTask(this, networkType, network, networkInfo));
    }
}
