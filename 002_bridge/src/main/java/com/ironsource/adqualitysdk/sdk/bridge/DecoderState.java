/*
 * Groups one lock object and public static char and int fields that any code in the program can
 * read and write.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state for a string decoder.
 */
public final class DecoderState {
    public static final Object lock;
    public static char charA;
    public static char charB;
    public static int indexA;
    public static int intB;
    public static int intC;
    public static int intD;
    public static int intE;
    public static int index;
    public static int length;

    static {
        // The lock is created once, when the class is first loaded.
        lock = new Object();
    }
}
