package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Tells one listener, on the main thread, that the report server refused the app.
 */
final class ActivityTrackerAccessDeniedTask extends SafeRunnable {
    private final AccessMonitor.Listener listener;

    ActivityTrackerAccessDeniedTask(AccessMonitor.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
        listener.onAccessDenied();
    }
}
