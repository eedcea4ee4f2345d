package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared scratch state of a string decoder; synchronize on lock while using it.
 */
public final class CipherState {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static Object slock = new Object();
    public static int charKey;
    public static int min;
    public static int i;
    public static int index;
    public static int key;
    public static int left;
    public static int right;
    public static int seed;
}
