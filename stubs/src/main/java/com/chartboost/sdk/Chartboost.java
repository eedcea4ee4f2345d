package com.chartboost.sdk;

/**
 * Stand-in for the Chartboost SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class Chartboost {
    private static ChartboostDelegate delegate;
    private static boolean started;

    /** The stand-in's own version. */
    public static String getSDKVersion() {
        return "0";
    }

    /** The stand-in is never started. */
    public static boolean isSdkStarted() {
        return started;
    }

    public static ChartboostDelegate getDelegate() {
        return delegate;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }
}
