package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameScheduler$2$4$2 extends SafeRunnable {
    private FrameScheduler$2$4 outer;

    FrameScheduler$2$4$2(FrameScheduler$2$4 outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        FrameScheduler.startLoop(outer.this$1.this$0);
    }
}
