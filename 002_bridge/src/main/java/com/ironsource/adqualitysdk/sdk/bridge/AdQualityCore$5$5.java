package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The report server refused the app: the SDK turns itself off.
 */
final class AdQualityCore$5$5 implements AccessMonitor.Listener {
    private final AdQualityCore$5 outer;

    AdQualityCore$5$5(AdQualityCore$5 outer) {
        this.outer = outer;
    }

    @Override
    public final void onAccessDenied() {
        this.outer.core.disable();
    }
}
