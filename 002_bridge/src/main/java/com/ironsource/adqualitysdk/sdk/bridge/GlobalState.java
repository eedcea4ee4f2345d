/*
 * Holds process-wide mutable statics in two parallel groups, each with its own lock object;
 * nothing here synchronizes access, so callers must hold the matching lock while using a group.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class GlobalState {

    public static int sharedIndex;
    public static int sharedCounter;
    public static byte sharedByte;
    public static char sharedCharA;
    public static char sharedCharB;

    public static final Object sharedLock = new Object();

    public static int index;
    public static int position;
    public static byte xorKey;
    public static char currentChar;
    public static char previousChar;

    public static final Object lock = new Object();
}
