/*
 * Reacts to the app going to the background by posting, through TaskRunner, a
 * FrameSchedulerStopTask for the scheduler reached through the callbacks' watch task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameSchedulerBackgroundStopTask extends SafeRunnable {
    private FrameSchedulerForegroundCallbacks outer;

    FrameSchedulerBackgroundStopTask(FrameSchedulerForegroundCallbacks outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        FrameScheduler scheduler = outer.watchTask.scheduler;
        TaskRunner.post(new FrameSchedulerStopTask(scheduler));
    }
}
