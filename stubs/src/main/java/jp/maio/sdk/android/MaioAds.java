package jp.maio.sdk.android;

/**
 * Stand-in for the Maio ads SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class MaioAds {
    private static MaioAdsListenerInterface listener;

    /** The stand-in's own version. */
    public static String getSdkVersion() {
        return "0";
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface maioAdsListener) {
        listener = maioAdsListener;
    }
}
