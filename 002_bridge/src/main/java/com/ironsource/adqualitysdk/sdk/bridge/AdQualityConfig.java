package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Loads the SDK's configuration from the config server (its address followed by the app key) and holds it.
 * Tasks scheduled and listeners added before it is ready run once it is. With no network the load fails at
 * once; with no answer before the timeout it fails with onTimeout. The keys of the configuration are hidden,
 * so its flags keep their defaults.
 */
public final class AdQualityConfig {
    private static final AdQualityConfig INSTANCE = new AdQualityConfig();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> scheduled = new ArrayList<>();
    private final List<InitCallback> initListeners = new ArrayList<>();
    private final List<SettingsListener> settingsListeners = new ArrayList<>();
    private boolean ready;
    private boolean finished;
    private int loadId;
    private JSONObject configJson;

    public interface DispatchCallback {
        void onTimeout();

        void onNoNetwork();
    }

    public static AdQualityConfig getInstance() {
        return INSTANCE;
    }

    public final void load(Context context, AdUnitLoader loader, SdkConfig config, final DispatchCallback callback, long timeoutMs) {
        final int id;
        synchronized (this) {
            finished = false;
            id = ++loadId;
        }
        if (loader != null && !loader.getAppCache().isReady()) {
            finish(null, callback, false);
            return;
        }
        final String url = config.getConfigUrl() != null ? config.getConfigUrl() + AdQualityCore.getInstance().getSettings().getAppKey() : null;
        mainHandler.postDelayed(new SafeRunnable() {
            @Override
            public final void execute() {
                synchronized (AdQualityConfig.this) {
                    if (id != loadId) {
                        return;
                    }
                    finish(null, callback, true);
                }
            }
        }, timeoutMs);
        TaskRunner.submit(new SafeRunnable() {
            @Override
            public final void execute() throws Exception {
                TrackingEvent answer = HttpClient.request(url, null);
                if (answer.getStatus().getCode() == HttpURLConnection.HTTP_OK) {
                    finish(answer.toJsonObject(), callback, true);
                }
            }
        });
    }

    // Ends the load once: with the configuration, or (json null) with a timeout or no network.
    private void finish(JSONObject json, DispatchCallback callback, boolean network) {
        List<Runnable> tasks;
        List<InitCallback> listeners;
        List<SettingsListener> changed;
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            if (json == null) {
                if (network) {
                    callback.onTimeout();
                } else {
                    callback.onNoNetwork();
                }
                return;
            }
            configJson = json;
            ready = true;
            tasks = new ArrayList<>(scheduled);
            scheduled.clear();
            listeners = new ArrayList<>(initListeners);
            changed = new ArrayList<>(settingsListeners);
        }
        for (SettingsListener listener : changed) {
            listener.run();
        }
        for (Runnable task : tasks) {
            task.run();
        }
        for (InitCallback listener : listeners) {
            listener.onInit();
        }
    }

    public final void schedule(Runnable task) {
        synchronized (this) {
            if (!ready) {
                scheduled.add(task);
                return;
            }
        }
        task.run();
    }

    public final synchronized void addInitListener(InitCallback listener) {
        initListeners.add(listener);
    }

    /** Told each time a later load brings the configuration, so its settings may have changed. */
    public final synchronized void addListener(SettingsListener listener) {
        settingsListeners.add(listener);
    }

    /** The per-network settings: their key in the configuration is hidden, so they stay empty. */
    public final JSONObject getSettings() {
        return new JSONObject();
    }

    /** Whether the settings block the network of this key. */
    public final boolean isBlocked(String key, JSONObject settings) {
        return settings != null && settings.optBoolean(key, false);
    }

    /** The wait between two networks' start-ups: its key is hidden, so none. */
    public final long getDelay() {
        return 0L;
    }

    public final synchronized boolean isReady() {
        return ready;
    }

    public final synchronized JSONObject getConfigJson() {
        return configJson;
    }

    public final boolean isEnabled() {
        return true;
    }

    public final boolean isNetworkEnabled() {
        return true;
    }

    public final boolean isSampleEnabled() {
        return false;
    }

    public final double getSampleRatio() {
        return 100.0d;
    }

    public final boolean isForceSend() {
        return false;
    }
}
