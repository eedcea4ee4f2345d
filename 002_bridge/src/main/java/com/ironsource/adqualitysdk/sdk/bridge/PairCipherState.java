package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared scratch state of a string decoder; synchronize on lock while using it.
 */
public final class PairCipherState {
    public static final Object lock = new Object();
    public static char first;
    public static char second;
    public static int firstColumn;
    public static int firstRow;
    public static int index;
    public static int secondColumn;
    public static int secondRow;
}
