/*
 * Runs one tick of the frame scheduler. While running is set, it posts every registered task to
 * the scheduler's handler, then re-arms itself for the next display frame, or after 50 ms below
 * Jelly Bean.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Build;
import android.view.Choreographer;

import java.util.HashMap;

final class FrameSchedulerLoopTask extends SafeRunnable {
    private FrameScheduler scheduler;

    FrameSchedulerLoopTask(FrameScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void execute() {
        if (this.scheduler.running) {
            HashMap<BridgeValue, SafeRunnable> tasks = FrameScheduler.copyTasks(this.scheduler);
            for (BridgeValue task : tasks.keySet()) {
                this.scheduler.handler.post(tasks.get(task));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (this.scheduler.frameCallback == null) {
                    this.scheduler.frameCallback = new FrameSchedulerFrameCallback(this);
                }
                Choreographer.getInstance().postFrameCallback(this.scheduler.frameCallback);
                return;
            }
            TaskRunner.postDelayed(this, 50L);
            return;
        }
        // A stopped loop drops its frame callback, so a later tick builds a fresh one around the
        // loop task running then.
        this.scheduler.frameCallback = null;
    }
}
