package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The report server refused the app: the SDK turns itself off.
 */
final class AdQualityCoreAccessDeniedListener implements AccessMonitor.Listener {
    private final AdQualityCoreStartUpTask outer;

    AdQualityCoreAccessDeniedListener(AdQualityCoreStartUpTask outer) {
        this.outer = outer;
    }

    @Override
    public final void onAccessDenied() {
        this.outer.core.disable();
    }
}
