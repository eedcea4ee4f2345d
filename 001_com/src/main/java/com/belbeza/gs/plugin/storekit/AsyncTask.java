package com.belbeza.gs.plugin.storekit;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the caller's thread, one task after another, and logs what a task throws.
 */
public class AsyncTask {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "gs.AsyncTask");
        thread.setDaemon(true);
        return thread;
    });

    public void execute(Runnable task) {
        executor.execute(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                Log.e("gs.AsyncTask", "Task failed", t);
            }
        });
    }
}
