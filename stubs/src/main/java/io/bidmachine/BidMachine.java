package io.bidmachine;

/**
 * Stand-in for the BidMachine SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class BidMachine {
    /** The stand-in's own version. */
    public static String getSdkVersion() {
        return "0";
    }
}
