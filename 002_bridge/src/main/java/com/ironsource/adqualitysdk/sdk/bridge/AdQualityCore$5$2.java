package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Runs once the configuration is loaded: the device's id becomes the settings' token.
 */
final class AdQualityCore$5$2 extends SafeRunnable {
    private final AdQualityCore$5 outer;
    private final String fetchedId;

    AdQualityCore$5$2(AdQualityCore$5 outer, String fetchedId) {
        this.outer = outer;
        this.fetchedId = fetchedId;
    }

    @Override
    public final void execute() {
        AdQualityCore.getSettings(this.outer.core).setToken(this.fetchedId);
    }
}
