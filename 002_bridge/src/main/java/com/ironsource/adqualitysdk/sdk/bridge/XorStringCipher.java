package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared scratch state of a string decoder; synchronize on lock while using it. Its permutation is CharPermuter's.
 */
public final class XorStringCipher {
    public static final Object lock = new Object();
    public static int index;
    public static int offset;

    public static char[] decode(long mask, char[] chars, int maskTarget) {
        return CharPermuter.permute(mask, chars, maskTarget);
    }
}
