/*
 * Clears the scheduler's running flag, so the loop task stops re-arming at its next tick.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameSchedulerStopTask extends SafeRunnable {
    private FrameScheduler scheduler;

    FrameSchedulerStopTask(FrameScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void execute() {
        this.scheduler.running = false;
    }
}
