package com.ironsource.adqualitysdk.sdk.bridge;

public final class GlobalState {

    public static int sharedIndex;
    public static int sharedCounter;
    public static byte sharedByte;
    public static char sharedCharA;
    public static char sharedCharB;

    public static final Object sharedLock = new Object();
}
