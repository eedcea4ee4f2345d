package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Told when the report server refuses the app (HTTP 403).
 */
public final class AccessMonitor {
    private AccessMonitor() {
    }

    public interface Listener {
        void onAccessDenied();
    }
}
