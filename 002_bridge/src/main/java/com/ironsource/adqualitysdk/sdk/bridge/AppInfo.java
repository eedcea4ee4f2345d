package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.Collections;
import java.util.List;

/**
 * Starts the ad networks' adapters once the configuration is loaded, then tells the start-up listener.
 * The per-network start-up (the AppInfo$ files) needs the adapters of another part and is not in the build,
 * so no adapter starts and the start-up succeeds with none.
 */
public final class AppInfo {
    private final Runnable restart;
    private final BackgroundStore store;
    private final String id;
    private final LoaderRegistry registry;
    private final ISAdQualityInitListener listener;
    private boolean started;

    public AppInfo(Runnable restart, BackgroundStore store, String id, LoaderRegistry registry, ISAdQualityInitListener listener) {
        this.restart = restart;
        this.store = store;
        this.id = id;
        this.registry = registry;
        this.listener = listener;
    }

    final void start() {
        synchronized (this) {
            if (started) {
                return;
            }
            started = true;
        }
        if (registry.isIdle()) {
            listener.adQualitySdkInitSuccess();
        }
    }

    /** A script's event (JsBridgeFunctions.dispatchEvent): each ready network adapter gets it as a call of that name. */
    public final void dispatch(String event, List<Object> args) {
        for (Invocable adapter : readyAdapters()) {
            adapter.invoke(event, args, null);
        }
    }

    /** The networks' adapters that have started: none here, as no adapter starts (above). */
    private List<Invocable> readyAdapters() {
        return Collections.emptyList();
    }
}
