/*
 * Turns raw activity lifecycle events into background and foreground notifications for the
 * listener given at construction. A pause posts a ResumeDelayTask to a main-thread Handler to run
 * 500 ms later. A create, start, resume or destroy within that window cancels it, so quick
 * switches between activities report nothing. When the task does run, it sets resumePending and
 * reports background, and the next resume clears the flag and reports foreground. resumePending
 * and resumeListener are package-visible because ResumeDelayTask reads and writes them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Monitors the activity lifecycle and notifies the listener when an activity stays paused
 * and when an activity is resumed afterwards.
 */
public final class ActivityLifecycleMonitor {
    ActivityCallbacks resumeListener;
    private ActivityListener callbacks;
    private Handler handler;
    boolean resumePending = false;

    public ActivityLifecycleMonitor(final ActivityCallbacks callback) {
        resumeListener = callback;
        handler = new Handler(Looper.getMainLooper());
        callbacks = new ActivityCallbacks() {

            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                // Removes only messages posted to this monitor's own handler, here any pending
                // background task from an earlier pause.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                // Example: a pause at t=0 and no event until t=600 means the task fired at 500, so
                // this resume reports foreground. If the resume came at t=200 instead, the flag is
                // still false and only the cancel below runs.
                if (resumePending) {
                    resumePending = false;
                    if (resumeListener != null) {
                        resumeListener.onActivityForeground(activity);
                    }
                }
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                // Stop does not cancel anything, so an activity that pauses and then stops still
                // reaches the background report after 500 ms.
                handler.postDelayed(new ResumeDelayTask(ActivityLifecycleMonitor.this, activity), 500L);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }
        };

        ActivityLifecycleRegistry.getInstance().register(callbacks);
    }

    public final void release() {
        handler.removeCallbacksAndMessages(null);
        // Nulling callbacks makes a second release unregister nothing; resumeListener stays set.
        if (callbacks != null) {
            ActivityLifecycleRegistry.getInstance().unregister(callbacks);
            callbacks = null;
        }
    }
}
