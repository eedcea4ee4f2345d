package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Starts one network's adapter (AppInfoPrepareAdapterTask readies it and reports its loader's state), then runs done.
 */
final class AppInfoStartAdapterTask extends SafeRunnable {
    final AppInfo owner;
    final AdapterStatus target;
    final String adapterName;
    private final Runnable done;

    AppInfoStartAdapterTask(AppInfo owner, AdapterStatus target, String adapterName, Runnable done) {
        this.owner = owner;
        this.target = target;
        this.adapterName = adapterName;
        this.done = done;
    }

    @Override
    public final void execute() {
        new AppInfoPrepareAdapterTask(this).run();
        done.run();
    }
}
