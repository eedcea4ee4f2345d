package tv.superawesome.sdk.publisher;

/**
 * Stand-in for the SuperAwesome SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public final class AwesomeAds {
    private AwesomeAds() {
    }

    /** The stand-in's own version. */
    public static String getSdkVersion() {
        return "0";
    }
}
