package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared scratch state of a string decoder; synchronize on lock while using it.
 */
public final class ShiftCipher {
    public static final Object lock = new Object();
    public static char current;
    public static int index;
    public static int rotation;
    public static int shift;
}
