package com.five_corp.ad;

/**
 * Stand-in for the Five ads SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class FiveAd {
    /** The stand-in's own version. */
    public static String getSdkSemanticVersion() {
        return "0";
    }

    private static final FiveAd SINGLETON = new FiveAd();

    public static FiveAd getSingleton() {
        return SINGLETON;
    }
}
