package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared scratch state of a string decoder; synchronize on lock while using it.
 */
public final class XorDecoderState {
    public static final Object lock = new Object();
    public static char current;
    public static char lastChar;
    public static char temp;
    public static int index;
    public static int max;
    public static int offset;
}
