package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class FrameScheduler$2$2 implements ActivityCallbacks {
    final FrameScheduler$2 this$1;

    FrameScheduler$2$2(FrameScheduler$2 outer) {
        this.this$1 = outer;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        TaskRunner.post(new FrameScheduler$2$2$2(this));
    }
}
