package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Null-safe string helpers.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String join(String a, String b) {
        return (a == null ? "" : a) + (b == null ? "" : b);
    }

    /** Orders null before any string. */
    public static int compare(String a, String b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        return a.compareTo(b);
    }
}
