package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Starts one network's adapter (AppInfo$5$5 readies it and reports its loader's state), then runs done.
 */
final class AppInfo$5 extends SafeRunnable {
    final AppInfo owner;
    final AdapterStatus target;
    final String adapterName;
    private final Runnable done;

    AppInfo$5(AppInfo owner, AdapterStatus target, String adapterName, Runnable done) {
        this.owner = owner;
        this.target = target;
        this.adapterName = adapterName;
        this.done = done;
    }

    @Override
    public final void execute() {
        new AppInfo$5$5(this).run();
        done.run();
    }
}
