package io.presage;

/**
 * Stand-in for the Ogury SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public final class Presage {
    private Presage() {
    }

    /** The stand-in's own version. */
    public static String getSdkVersion() {
        return "0";
    }
}
