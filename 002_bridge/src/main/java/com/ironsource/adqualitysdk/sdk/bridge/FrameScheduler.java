/*
 * Keeps one process-wide scheduler that maps BridgeValue keys to SafeRunnable tasks, alongside a
 * main-looper Handler, a Choreographer frame callback and a lifecycle monitor. Registering,
 * unregistering and lifecycle watching are not done in place: each is posted to TaskRunner as its
 * own task object. startLoop begins the loop only once, flipping the running flag before posting
 * the loop task, and copyTasks hands out snapshots of the map.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

public final class FrameScheduler {
    private static FrameScheduler instance;
    boolean running;
    HashMap<BridgeValue, SafeRunnable> tasks = new HashMap<>();
    Handler handler = new Handler(Looper.getMainLooper());
    Choreographer.FrameCallback frameCallback;
    ActivityLifecycleMonitor stateWatcher;

    /**
     * Creates the instance lazily on first call, under the class lock, so every caller gets the
     * same object.
     */
    public static synchronized FrameScheduler getInstance() {
        FrameScheduler frameScheduler;
        synchronized (FrameScheduler.class) {
            if (instance == null) {
                instance = new FrameScheduler();
            }
            frameScheduler = instance;
        }
        return frameScheduler;
    }

    private FrameScheduler() {
    }

    public final synchronized void watchLifecycle() {
        TaskRunner.post(new FrameSchedulerWatchLifecycleTask(this));
    }

    public final void register(BridgeValue task) {
        TaskRunner.post(new FrameSchedulerRegisterTask(this, task));
    }

    public final void unregister(BridgeValue calculation) {
        TaskRunner.post(new FrameSchedulerUnregisterTask(this, calculation));
    }

    /**
     * Posts a loop task only when none is running and at least one task is registered; setting
     * running first stops a second call from posting a duplicate.
     */
    static void startLoop(FrameScheduler scheduler) {
        if (!scheduler.running && !new HashMap<>(scheduler.tasks).isEmpty()) {
            scheduler.running = true;
            TaskRunner.post(new FrameSchedulerLoopTask(scheduler));
            return;
        }
    }

    /**
     * Returns a shallow copy, so iterating it is unaffected by later puts or removes on the live
     * map.
     */
    static HashMap copyTasks(FrameScheduler scheduler) {
        return new HashMap<>(scheduler.tasks);
    }
}
