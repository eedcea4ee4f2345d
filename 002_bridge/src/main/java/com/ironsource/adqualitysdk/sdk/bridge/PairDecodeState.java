package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared scratch state of a string decoder; synchronize on lock while using it.
 */
public final class PairDecodeState {
    public static final Object lock = new Object();
    public static char first;
    public static char second;
    public static int firstCol;
    public static int firstRow;
    public static int index;
    public static int secondCol;
    public static int secondRow;
    public static int x;
}
