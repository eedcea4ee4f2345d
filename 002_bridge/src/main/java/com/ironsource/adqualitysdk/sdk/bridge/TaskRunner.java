package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's threads: one background thread for its work, and the main thread.
 */
public final class TaskRunner {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskRunner() {
    }

    public static void submit(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    /** Runs the task at once on the main thread, or posts it there from another thread. */
    public static void runNow(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    /** Runs the task at once off the main thread, or hands it to the background thread. */
    public static void runNowInBackground(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            submit(task);
        } else {
            task.run();
        }
    }

    public static void postInBackground(Runnable task) {
        submit(task);
    }

    /** Hands the task to the background thread after the delay. */
    public static void postInBackgroundDelayed(final Runnable task, long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                submit(task);
            }
        }, delayMillis);
    }

    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void run(Runnable task) {
        MAIN.post(task);
    }
}
