package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Decides on the main thread whether the start-up ends or goes on (AppInfo$11$1).
 */
final class AppInfo$11 extends SafeRunnable {
    final AppInfo owner;

    AppInfo$11(AppInfo owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        TaskRunner.run(new AppInfo$11$1(this));
    }
}
