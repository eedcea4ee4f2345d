/*
 * Deferred task that, at run time, resolves a loader by name from the registry and forwards the
 * stored request to it, skipping unknown names.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RequestTask extends SafeRunnable {

    private LoaderRegistry registry;
    private String name;
    private Loader.Request request;

    RequestTask(LoaderRegistry registry, String loaderName, Loader.Request request) {
        this.registry = registry;
        this.name = loaderName;
        this.request = request;
    }

    @Override
    public final void execute() {
        Loader sender = registry.loaders != null ? registry.loaders.get(name) : null;
        if (sender != null) {
            sender.request(request);
        }
    }
}
