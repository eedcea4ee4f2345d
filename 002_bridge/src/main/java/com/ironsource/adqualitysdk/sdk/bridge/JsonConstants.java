package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Keys of the ad events' JSON. Their hidden values are not in the project, so they stay null.
 */
public final class JsonConstants {
    public static String AD_ID;
    public static String AD_TYPE;
    public static String SDK_VERSION;

    private JsonConstants() {
    }
}
