package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared scratch state of a string decoder; synchronize on lock while using it.
 */
public final class TableCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int length;
}
