package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Reports a loaded response to its listener on the main thread.
 */
final class LoadedResultReportTask extends SafeRunnable {
    private final ReportListener listener;
    private final TrackingEvent event;

    LoadedResultReportTask(ReportListener listener, TrackingEvent event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public final void execute() {
        listener.report(event, null);
    }
}
