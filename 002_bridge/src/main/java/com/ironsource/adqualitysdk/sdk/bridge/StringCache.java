package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Keeps one instance of each name that nodes and configs hold.
 */
public final class StringCache {
    private StringCache() {
    }

    public static String intern(String s) {
        return s == null ? null : s.intern();
    }
}
