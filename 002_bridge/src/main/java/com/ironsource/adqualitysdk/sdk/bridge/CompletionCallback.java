package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Told once AdController sees the network come up.
 */
public interface CompletionCallback {
    void onComplete();
}
