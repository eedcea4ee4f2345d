package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared scratch state of a string decoder; synchronize on lock while using it.
 */
public final class DeltaDecoderState {
    public static final Object lock = new Object();
    public static int position;
    public static char current;
    public static char previous;
    public static int step;
    public static int mask;
}
