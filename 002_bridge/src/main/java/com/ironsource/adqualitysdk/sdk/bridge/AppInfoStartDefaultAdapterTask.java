/*
 * Second step of AppInfoDefaultNetworkTask: it carries the lower-cased name, the original label
 * and the default NetworkInfo across the post. It then calls startAdapter with the info as a
 * one-element list from Collections.singletonList and the outer task as the completion step.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Collections;

/**
 * Starts the default network's adapter under its loader name, then runs AppInfoDefaultNetworkTask's task.
 */
final class AppInfoStartDefaultAdapterTask extends SafeRunnable {
    private final AppInfoDefaultNetworkTask outer;
    private final String networkType;
    private final String network;
    private final NetworkInfo networkInfo;

    AppInfoStartDefaultAdapterTask(AppInfoDefaultNetworkTask outer, String networkType, String network, NetworkInfo networkInfo) {
        this.outer = outer;
        this.networkType = networkType;
        this.network = network;
        this.networkInfo = networkInfo;
    }

    @Override
    public final void execute() {
        AppInfo.startAdapter(outer.owner, outer.context, networkType, network, Collections.singletonList(networkInfo), outer.task);
    }
}
