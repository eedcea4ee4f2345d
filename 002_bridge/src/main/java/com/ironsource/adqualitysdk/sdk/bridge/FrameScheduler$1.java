package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameScheduler$1 extends SafeRunnable {
    private BridgeValue val$calculation;
    private FrameScheduler scheduler;

    FrameScheduler$1(FrameScheduler scheduler, BridgeValue bridgeValue) {
        this.scheduler = scheduler;
        this.val$calculation = bridgeValue;
    }

    @Override
    public final void execute() {
        this.scheduler.tasks.remove(this.val$calculation);
    }
}
