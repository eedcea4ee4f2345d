package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Runs AppInfo$7's callback.
 */
final class AppInfo$7$1 extends SafeRunnable {
    private final AppInfo$7 outer;

    AppInfo$7$1(AppInfo$7 outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        outer.callback.run();
    }
}
