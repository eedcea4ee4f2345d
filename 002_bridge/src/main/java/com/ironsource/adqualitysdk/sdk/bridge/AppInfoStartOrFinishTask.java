/*
 * Run via AppInfoSettingsCheckTask. When the SDK is disabled, start-up finishes at once without
 * starting any adapter; otherwise AppInfo.startAdapters begins them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AppInfoStartOrFinishTask extends SafeRunnable {

    /**
     * Owns the outer class
     */
    private AppInfoSettingsCheckTask outer;

    /**
     * Constructor
     */
    AppInfoStartOrFinishTask(AppInfoSettingsCheckTask o) {
        outer = o;
    }

    /*
     * (non-Javadoc)
     * @see com.ironsource.adqualitysdk.sdk.bridge.SafeRunnable#execute()
     */
    @Override
    public final void execute() {
        if (!AppInfo.isSdkEnabled(outer.owner)) {
            AppInfo.finishStartUp(outer.owner);
        }
        else {
            AppInfo.startAdapters(outer.owner);
        }
    }
}
