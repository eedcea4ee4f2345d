/*
 * Starts the frame scheduler's loop after a foreground event, reaching the scheduler through the
 * foreground callbacks and their watch task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameSchedulerForegroundStartTask extends SafeRunnable {
    private FrameSchedulerForegroundCallbacks outer;

    FrameSchedulerForegroundStartTask(FrameSchedulerForegroundCallbacks outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        FrameScheduler.startLoop(outer.watchTask.scheduler);
    }
}
