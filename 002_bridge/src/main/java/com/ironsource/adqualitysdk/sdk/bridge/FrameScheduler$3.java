package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameScheduler$3 extends SafeRunnable {
    private FrameScheduler scheduler;

    FrameScheduler$3(FrameScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void execute() {
        this.scheduler.running = false;
    }
}
