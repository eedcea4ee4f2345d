package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

final class FrameScheduler$4$1 implements Choreographer.FrameCallback {
    private final FrameScheduler$4 outer;

    FrameScheduler$4$1(FrameScheduler$4 outer) {
        this.outer = outer;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        outer.run();
    }
}
