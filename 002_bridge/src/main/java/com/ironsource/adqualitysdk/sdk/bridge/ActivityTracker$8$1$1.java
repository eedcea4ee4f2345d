package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Tells one listener, on the main thread, that the report server refused the app.
 */
final class ActivityTracker$8$1$1 extends SafeRunnable {
    private final AccessMonitor.Listener listener;

    ActivityTracker$8$1$1(AccessMonitor.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
        listener.onAccessDenied();
    }
}
