package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameScheduler$2 extends SafeRunnable {
    final FrameScheduler this$0;

    FrameScheduler$2(FrameScheduler scheduler) {
        this.this$0 = scheduler;
    }

    @Override
    public final void execute() {
        if (this$0.stateWatcher == null) {
            this$0.stateWatcher = new ActivityLifecycleMonitor(new FrameScheduler$2$4(this));
            ActivityTracker2.getInstance().register(new FrameScheduler$2$2(this));
        }
    }
}
