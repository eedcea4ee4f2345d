package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameScheduler$2$2$2 extends SafeRunnable {
    private FrameScheduler$2$2 outer;

    FrameScheduler$2$2$2(FrameScheduler$2$2 outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        FrameScheduler.startLoop(outer.this$1.this$0);
    }
}
