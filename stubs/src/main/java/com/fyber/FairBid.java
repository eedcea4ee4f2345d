package com.fyber;

/**
 * Stand-in for the FairBid SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class FairBid {
    /** The stand-in's own version. */
    public static final String SDK_VERSION = "0";
    private static String appId;

    private FairBid() {
    }

    /** Keeps the app id the SDK is set up for. */
    public static FairBid configureForAppId(String id) {
        appId = id;
        return new FairBid();
    }

    public static boolean hasStarted() {
        return appId != null;
    }

    public static class AdsConfig {
        private final String appId;
        private final boolean muted;

        public AdsConfig(String appId, boolean muted) {
            this.appId = appId;
            this.muted = muted;
        }

        public String getAppId() {
            return appId;
        }

        public boolean isMuted() {
            return muted;
        }
    }
}
