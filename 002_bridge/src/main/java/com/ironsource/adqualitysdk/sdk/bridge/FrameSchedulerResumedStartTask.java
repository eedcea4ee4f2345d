/*
 * Starts the frame scheduler's loop after an activity resume, reaching the scheduler through the
 * resume callbacks and their watch task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameSchedulerResumedStartTask extends SafeRunnable {
    private FrameSchedulerResumeCallbacks outer;

    FrameSchedulerResumedStartTask(FrameSchedulerResumeCallbacks outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        FrameScheduler.startLoop(outer.watchTask.scheduler);
    }
}
