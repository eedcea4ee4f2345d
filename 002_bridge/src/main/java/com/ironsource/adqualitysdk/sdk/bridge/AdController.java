/*
 * Tracks whether the device has a connected network and holds callbacks that wait for it. The
 * constructor reads the current state and registers a connectivity receiver, which hands each
 * broadcast to IntentActionHandler on TaskRunner. Both callback lists are guarded by the instance
 * lock, and refresh calls them outside that lock. close stops the controller and drops the
 * receiver.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the network: requests wait here while it is down and run once it comes up.
 * The connectivity broadcast is handled by IntentActionHandler.
 */
public final class AdController {
    private final Context context;
    private final List<CompletionCallback> completionCallbacks = new ArrayList<>();
    private final List<ReadyListener> readyListeners = new ArrayList<>();
    private final BroadcastReceiver receiver;
    private boolean enabled;
    private boolean alive = true;

    public AdController(Context context) {
        this.context = context;
        // checkReady ignores its controller argument. It returns true only when an active network
        // exists and is connected, and false when no ConnectivityManager is available.
        this.enabled = checkReady(this, context);
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                TaskRunner.submit(new IntentActionHandler(AdController.this, intent, ctx));
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    static String getTag() {
        return AdController.class.getSimpleName();
    }

    static boolean checkReady(AdController controller, Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public final synchronized boolean isReady() {
        return enabled;
    }

    public final synchronized boolean isAlive() {
        // Both flags must hold: stop clears alive but leaves enabled, and refresh sets alive again
        // without touching enabled.
        return alive && enabled;
    }

    public final synchronized void register(CompletionCallback callback) {
        completionCallbacks.add(callback);
    }

    /**
     * The object is removed from both lists, since either register or whenReady may have added it;
     * an object in neither list is ignored.
     */
    public final synchronized void unregister(Object callback) {
        completionCallbacks.remove(callback);
        readyListeners.remove(callback);
    }

    public final synchronized void whenReady(ReadyListener listener) {
        readyListeners.add(listener);
    }

    final synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    final synchronized void stop() {
        alive = false;
    }

    /** The network is back: wakes every waiting request. */
    final void refresh() {
        List<CompletionCallback> completions;
        List<ReadyListener> ready;
        synchronized (this) {
            alive = true;
            // Copies are taken under the lock so the callbacks run outside it; a callback that
            // registers or unregisters while the loops run changes only the live lists.
            completions = new ArrayList<>(completionCallbacks);
            ready = new ArrayList<>(readyListeners);
        }
        // Every completion callback runs before any ready listener, on the thread that called
        // refresh.
        for (CompletionCallback callback : completions) {
            callback.onComplete();
        }
        for (ReadyListener listener : ready) {
            listener.onReady();
        }
    }

    public final void close() {
        stop();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so a repeated close is ignored.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
    }
}
