package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts the ad networks' adapters once the configuration is loaded, then tells the start-up listener.
 * The default network first (AppInfoDefaultNetworkTask), then each network of CheckRegistry whose SDK is in the app, one
 * after the other (AppInfoStartNetworkTask): its descriptor hands on its adapter, which is kept by the network's loader
 * name so that scripts reach it as an Invocable, and its loader in LoaderRegistry ends READY or FAILED.
 */
public final class AppInfo {
    private final Runnable restart;
    private final BackgroundStore store;
    private final String id;
    private final LoaderRegistry registry;
    private final ISAdQualityInitListener listener;
    private final Map<String, JSONObject> details = Collections.synchronizedMap(new LinkedHashMap<String, JSONObject>());
    private final Map<String, AdapterStatus> adapters = Collections.synchronizedMap(new LinkedHashMap<String, AdapterStatus>());
    private volatile JSONObject settings;
    private volatile Context context;
    private boolean started;
    private boolean running;
    private boolean finished;

    public AppInfo(Runnable restart, BackgroundStore store, String id, LoaderRegistry registry, ISAdQualityInitListener listener) {
        this.restart = restart;
        this.store = store;
        this.id = id;
        this.registry = registry;
        this.listener = listener;
    }

    final void start(Context context) {
        synchronized (this) {
            if (started) {
                return;
            }
            started = true;
        }
        TaskRunner.run(new AppInfoStartTask(this, new AppInfoSettingsCheckTask(this), context));
    }

    /** The adapter of the network with this loader name, once it is ready; else null. */
    public final Invocable getAdapter(String name) {
        AdapterStatus status = adapters.get(name);
        return status != null ? status.getAdapter() : null;
    }

    /** The start-up details of each network, by its key. */
    public final JSONObject getNetworkDetails() {
        synchronized (details) {
            return new JSONObject(details);
        }
    }

    /** The result of each network's start-up, by its loader name. */
    public final JSONObject getAdapterResults() {
        JSONObject json = new JSONObject();
        try {
            for (String name : new ArrayList<>(adapters.keySet())) {
                json.put(name, registry.getResult(name));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    static void setContext(AppInfo appInfo, Context context) {
        appInfo.context = context;
    }

    static LoaderRegistry getRegistry(AppInfo appInfo) {
        return appInfo.registry;
    }

    /** Whether the SDK and its configuration are enabled. */
    static boolean isSdkEnabled(AppInfo appInfo) {
        return AdQualityCore.getInstance().isSdkEnabled() && AdQualityConfig.getInstance().isEnabled();
    }

    /** Ends the start-up once: the listener hears of success when no network's loader is still busy. */
    static void finishStartUp(AppInfo appInfo) {
        synchronized (appInfo) {
            if (appInfo.finished) {
                return;
            }
            appInfo.finished = true;
        }
        if (appInfo.registry.isIdle()) {
            appInfo.listener.adQualitySdkInitSuccess();
        }
    }

    /** Starts the networks' adapters, once. */
    static void startAdapters(AppInfo appInfo) {
        synchronized (appInfo) {
            if (appInfo.running) {
                return;
            }
            appInfo.running = true;
        }
        TaskRunner.run(new AppInfoDefaultNetworkTask(appInfo, appInfo.context, new AppInfoStartAllNetworksTask(appInfo, appInfo.context)));
    }

    static void setSettings(AppInfo appInfo, JSONObject settings) {
        appInfo.settings = settings;
    }

    /** Starts the networks of keys one after the other, then runs done. A network whose SDK is not in the app is passed over. */
    static void startNetworks(AppInfo appInfo, Context context, List keys, Runnable done) {
        List<String> rest = new ArrayList<String>(keys);
        while (!rest.isEmpty() && !CheckRegistry.anyCheckPasses(rest.get(0))) {
            rest.remove(0);
        }
        if (rest.isEmpty()) {
            TaskRunner.run(done);
            return;
        }
        String key = rest.remove(0);
        TaskRunner.run(new AppInfoStartNetworkTask(appInfo, key, context, key.toLowerCase(), CheckRegistry.getPassingChecks(key), rest, done));
    }

    /** The settings changed: the start-up ends if the SDK is now disabled, else it goes on. */
    static void onSettingsChanged(AppInfo appInfo) {
        TaskRunner.run(new AppInfoSettingsCheckTask(appInfo));
    }

    static JSONObject getSettings(AppInfo appInfo) {
        return appInfo.settings;
    }

    /** Starts the adapter of the first passing check under the loader name label, then runs done. */
    static void startAdapter(AppInfo appInfo, Context context, String label, String key, List checks, Runnable done) {
        JSONObject networkDetails = new JSONObject();
        putNetworkDetails(appInfo, key, networkDetails);
        appInfo.details.put(key, networkDetails);
        AdapterStatus status = new AdapterStatus(key, label, (NetworkInfo) checks.get(0));
        appInfo.adapters.put(label, status);
        appInfo.registry.register(label);
        appInfo.registry.loaders.get(label).start();
        TaskRunner.run(new AppInfoStartAdapterTask(appInfo, status, label, done));
    }

    /** The details of a network's start-up: their keys are hidden, so none is written. */
    static void putNetworkDetails(AppInfo appInfo, String key, JSONObject networkDetails) {
    }

    static Map<String, JSONObject> getDetails(AppInfo appInfo) {
        return appInfo.details;
    }

    /** A script's event (JsBridgeFunctions.dispatchEvent): each ready network adapter that handles that name gets it. */
    public final void dispatch(String event, List<Object> args) {
        for (AdapterStatus status : new ArrayList<>(adapters.values())) {
            AdapterBase adapter = status.getAdapter();
            if (adapter != null && adapter.getHandlers().containsKey(event)) {
                adapter.invoke(event, args, null);
            }
        }
    }
}
