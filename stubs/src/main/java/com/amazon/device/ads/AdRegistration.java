package com.amazon.device.ads;

/**
 * Stand-in for the Amazon publisher services SDK type of the same name (the ad SDK is not rebuilt):
 * only the members the adapters call.
 */
public final class AdRegistration {
    private AdRegistration() {
    }

    /** The stand-in's own version. */
    public static String getVersion() {
        return "0";
    }

    /** The stand-in is never set up with an app key. */
    public static boolean isInitialized() {
        return false;
    }
}
