package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The SDK's state (minimal: what the trackers read; the start-up issue writes the whole class).
 */
public final class AdQualityCore {
    private static final AdQualityCore INSTANCE = new AdQualityCore();
    private volatile boolean enabled = true;

    public static AdQualityCore getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
