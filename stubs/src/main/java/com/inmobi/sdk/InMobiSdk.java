package com.inmobi.sdk;

/**
 * Stand-in for the InMobi SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class InMobiSdk {
    /** The stand-in's own version. */
    public static String getVersion() {
        return "0";
    }
}
