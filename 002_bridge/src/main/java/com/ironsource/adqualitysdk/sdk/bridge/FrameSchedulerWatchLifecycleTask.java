/*
 * Hooks the frame scheduler to the activity lifecycle at most once. The first run builds the
 * lifecycle monitor with foreground/background callbacks and registers resume callbacks, and later
 * runs skip because stateWatcher is set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameSchedulerWatchLifecycleTask extends SafeRunnable {
    final FrameScheduler scheduler;

    FrameSchedulerWatchLifecycleTask(FrameScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void execute() {
        if (scheduler.stateWatcher == null) {
            scheduler.stateWatcher = new ActivityLifecycleMonitor(new FrameSchedulerForegroundCallbacks(this));
            ActivityLifecycleRegistry.getInstance().register(new FrameSchedulerResumeCallbacks(this));
        }
    }
}
