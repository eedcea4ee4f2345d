package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Decides on the main thread whether the start-up ends or goes on (AppInfoStartOrFinishTask).
 */
final class AppInfoSettingsCheckTask extends SafeRunnable {
    final AppInfo owner;

    AppInfoSettingsCheckTask(AppInfo owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        TaskRunner.run(new AppInfoStartOrFinishTask(this));
    }
}
