package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared scratch state of a string decoder; synchronize on LOCK while using it. Its permutation is CharPermuter's.
 */
public final class XorHelper {
    public static final Object LOCK = new Object();
    public static int I;
    public static int K;

    public static char[] getChars(long mask, char[] chars, int maskTarget) {
        return CharPermuter.permute(mask, chars, maskTarget);
    }
}
