/*
 * On each activity resume, posts through TaskRunner a task that starts the loop of the scheduler
 * held by the watch task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class FrameSchedulerResumeCallbacks implements ActivityCallbacks {
    final FrameSchedulerWatchLifecycleTask watchTask;

    FrameSchedulerResumeCallbacks(FrameSchedulerWatchLifecycleTask outer) {
        this.watchTask = outer;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        TaskRunner.post(new FrameSchedulerResumedStartTask(this));
    }
}
