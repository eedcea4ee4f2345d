package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Work that a script runtime hands to a thread; errors are caught and reported as SafeRunnable does.
 */
public abstract class DeferredTask extends SafeRunnable {
}
