/*
 * Lets AppInfoStartTask hand its callback to TaskRunner.run. execute only calls
 * outer.callback.run(), so a null callback throws NullPointerException here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Runs AppInfoStartTask's callback.
 */
final class AppInfoStartCallbackTask extends SafeRunnable {
    private final AppInfoStartTask outer;

    AppInfoStartCallbackTask(AppInfoStartTask outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        outer.callback.run();
    }
}
