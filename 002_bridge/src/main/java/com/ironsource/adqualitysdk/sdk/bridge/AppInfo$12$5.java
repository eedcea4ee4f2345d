package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Collections;

/**
 * Starts the default network's adapter under its loader name, then runs AppInfo$12's task.
 */
final class AppInfo$12$5 extends SafeRunnable {
    private final AppInfo$12 outer;
    private final String networkType;
    private final String network;
    private final NetworkInfo networkInfo;

    AppInfo$12$5(AppInfo$12 outer, String networkType, String network, NetworkInfo networkInfo) {
        this.outer = outer;
        this.networkType = networkType;
        this.network = network;
        this.networkInfo = networkInfo;
    }

    @Override
    public final void execute() {
        AppInfo.access$1500(outer.owner, outer.context, networkType, network, Collections.singletonList(networkInfo), outer.task);
    }
}
