package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared scratch state of a string decoder; synchronize on LOCK (lock is the same object) while using it.
 */
public final class XorCipherState {
    public static final Object LOCK = new Object();
    public static final Object lock = LOCK;
    public static int index;
    public static int key;
}
