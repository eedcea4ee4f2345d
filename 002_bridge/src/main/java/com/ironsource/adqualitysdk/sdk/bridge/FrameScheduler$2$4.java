package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class FrameScheduler$2$4 implements ActivityCallbacks {
    final FrameScheduler$2 this$1;

    FrameScheduler$2$4(FrameScheduler$2 outer) {
        this.this$1 = outer;
    }

    @Override
    public final void onActivityForeground(Activity activity) {
        TaskRunner.post(new FrameScheduler$2$4$2(this));
    }

    @Override
    public final void onActivityBackground(Activity activity) {
        TaskRunner.post(new FrameScheduler$2$4$5(this));
    }
}
