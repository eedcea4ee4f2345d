package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class Tapjoy {
    /** The stand-in's own version. */
    public static String getVersion() {
        return "0";
    }
}
