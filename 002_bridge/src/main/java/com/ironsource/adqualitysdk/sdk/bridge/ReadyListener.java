package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Told once AdController sees the network come up again.
 */
public interface ReadyListener {
    void onReady();
}
