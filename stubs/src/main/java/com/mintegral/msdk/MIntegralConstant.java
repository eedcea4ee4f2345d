package com.mintegral.msdk;

/**
 * Stand-in for the Mintegral SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public final class MIntegralConstant {
    /** The stand-in's own version. */
    public static final String SDK_VERSION = "0";

    private MIntegralConstant() {
    }
}
