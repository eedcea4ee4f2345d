package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Runs once the configuration is loaded: the device's id becomes the settings' token.
 */
final class AdQualityCoreSetTokenTask extends SafeRunnable {
    private final AdQualityCoreStartUpTask outer;
    private final String fetchedId;

    AdQualityCoreSetTokenTask(AdQualityCoreStartUpTask outer, String fetchedId) {
        this.outer = outer;
        this.fetchedId = fetchedId;
    }

    @Override
    public final void execute() {
        AdQualityCore.getSettings(this.outer.core).setToken(this.fetchedId);
    }
}
