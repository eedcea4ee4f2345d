package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the host feature that CheckRegistry.canRun asks about: when present, a network SDK is
 * detected by touching its class, else by loading it by name. Nothing in the project provides the
 * feature, so it is not present.
 */
public final class Prode {
    public static boolean isPresent() {
        return false;
    }
}
