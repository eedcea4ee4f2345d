/*
 * Name-keyed store of loaders; the task classes read its package-visible map directly. It reports
 * whether any loader is busy and fetches a loader's result by name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class LoaderRegistry {

    Map<String, Loader> loaders;

    public LoaderRegistry() {
        loaders = new HashMap<String, Loader>();
        new Handler(Looper.getMainLooper());
    }

    final void register(String loaderName) {
        // Registering an existing name replaces the earlier loader.
        loaders.put(loaderName, new Loader(loaderName));
    }

    public final synchronized boolean isIdle() {

        // A snapshot of the values is scanned: the first busy loader returns false, and an empty
        // map returns true.
        ArrayList<Loader> loadersList = new ArrayList<Loader>(loaders.values());
        Iterator<Loader> it = loadersList.iterator();

        while (it.hasNext()) {
            if (it.next().isBusy()) {
                return false;
            }
        }
        return true;
    }

    final String getResult(String loaderName) {
        Loader ldr = loaders != null ? loaders.get(loaderName) : null;
        if (ldr != null) {
            return ldr.getResult();
        }

        // Null means no loader is registered under that name.
        return null;
    }

    public interface Listener extends AdInstructionHandler {}
}
