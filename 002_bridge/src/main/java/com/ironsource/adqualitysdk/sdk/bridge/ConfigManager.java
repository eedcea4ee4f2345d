package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the SDK's broadcasts inside the app: intents are queued and delivered, limited to the app's own
 * package, from the main thread (MessageHandler, message 1).
 */
public final class ConfigManager {
    private static ConfigManager instance;
    private final Context context;
    private final List<Intent> pending = new ArrayList<>();
    private MessageHandler handler;

    private ConfigManager(Context context) {
        this.context = context;
        refresh();
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Binds the delivery to the main thread's looper. */
    public final synchronized void refresh() {
        handler = new MessageHandler(this, Looper.getMainLooper());
    }

    public final synchronized void sendBroadcast(Intent intent) {
        pending.add(intent.setPackage(context.getPackageName()));
        if (!handler.hasMessages(1)) {
            handler.sendEmptyMessage(1);
        }
    }

    static void processMessage(ConfigManager manager) {
        List<Intent> intents;
        synchronized (manager) {
            intents = new ArrayList<>(manager.pending);
            manager.pending.clear();
        }
        for (Intent intent : intents) {
            manager.context.sendBroadcast(intent);
        }
    }
}
