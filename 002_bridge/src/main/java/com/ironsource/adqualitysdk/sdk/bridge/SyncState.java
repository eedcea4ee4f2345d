/*
 * Holds a shared char marker, an int counter and a lock object as static, process-wide state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SyncState {
    public static char marker = 0;
    public static int counter = 0;
    public static final Object lock = new Object();
}
