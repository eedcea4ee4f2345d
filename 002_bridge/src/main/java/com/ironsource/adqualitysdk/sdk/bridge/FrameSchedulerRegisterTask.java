/*
 * Registers a BridgeValue with the frame scheduler by storing, under that value, a SafeRunnable
 * wrapper that runs it, then calls startLoop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameSchedulerRegisterTask extends SafeRunnable {
    final BridgeValue task;
    private FrameScheduler scheduler;

    FrameSchedulerRegisterTask(FrameScheduler scheduler, BridgeValue bridgeValue) {
        this.scheduler = scheduler;
        this.task = bridgeValue;
    }

    @Override
    public final void execute() {
        this.scheduler.tasks.put(this.task, new SafeRunnable() {
            @Override
            public final void execute() {
                FrameSchedulerRegisterTask.this.task.run();
            }
        });
        FrameScheduler.startLoop(this.scheduler);
    }
}
