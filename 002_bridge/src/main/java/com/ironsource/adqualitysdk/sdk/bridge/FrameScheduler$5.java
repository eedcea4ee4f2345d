package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameScheduler$5 extends SafeRunnable {
    final BridgeValue val$task;
    private FrameScheduler scheduler;

    FrameScheduler$5(FrameScheduler scheduler, BridgeValue bridgeValue) {
        this.scheduler = scheduler;
        this.val$task = bridgeValue;
    }

    @Override
    public final void execute() {
        this.scheduler.tasks.put(this.val$task, new SafeRunnable() {
            @Override
            public final void execute() {
                FrameScheduler$5.this.val$task.run();
            }
        });
        FrameScheduler.startLoop(this.scheduler);
    }
}
