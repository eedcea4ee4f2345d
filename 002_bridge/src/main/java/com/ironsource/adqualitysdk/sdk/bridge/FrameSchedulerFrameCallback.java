/*
 * Bridges Choreographer to the loop task: each display frame runs the loop task once, and the
 * frame time is ignored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

final class FrameSchedulerFrameCallback implements Choreographer.FrameCallback {
    private final FrameSchedulerLoopTask outer;

    FrameSchedulerFrameCallback(FrameSchedulerLoopTask outer) {
        this.outer = outer;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        outer.run();
    }
}
