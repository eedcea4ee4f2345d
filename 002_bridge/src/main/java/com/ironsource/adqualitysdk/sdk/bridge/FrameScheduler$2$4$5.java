package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameScheduler$2$4$5 extends SafeRunnable {
    private FrameScheduler$2$4 outer;

    FrameScheduler$2$4$5(FrameScheduler$2$4 outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        FrameScheduler scheduler = outer.this$1.this$0;
        TaskRunner.post(new FrameScheduler$3(scheduler));
    }
}
