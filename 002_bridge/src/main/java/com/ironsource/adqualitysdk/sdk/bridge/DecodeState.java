/*
 * Holds one shared lock object and public static scratch fields that any code in the program can
 * read and write.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeState {
    /**
     * Final, so every caller that synchronizes on it uses the same monitor.
     */
    public final static Object lock = new Object();
    public static int base = 0;
    public static int index = 0;
    public static int mode = 0;
    public static int i;
    public static char current;
    public static int pos;
    public static int key;
    public static int length;
    public static int position;
    public static int x;
}
