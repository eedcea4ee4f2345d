package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared scratch state of a string decoder; synchronize on lock while using it.
 */
public final class XorDecodeState {
    public static final Object lock = new Object();
    public static int firstIndex;
    public static int secondIndex;
    public static int key;
    public static int position;
}
