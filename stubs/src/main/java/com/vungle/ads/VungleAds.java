package com.vungle.ads;

/**
 * Stand-in for the Vungle SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public final class VungleAds {
    private VungleAds() {
    }

    /** The stand-in's own version. */
    public static String getSdkVersion() {
        return "0";
    }
}
