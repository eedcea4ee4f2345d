/*
 * Deferred work unit that, when executed, finds a named loader in the registry and passes it the
 * stored callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CallbackTask extends SafeRunnable {

    private LoaderRegistry registry;
    private String name;
    private Loader.Callback callback;

    CallbackTask(LoaderRegistry registry, String loaderName, Loader.Callback callback) {
        this.registry = registry;
        this.name = loaderName;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // The lookup happens at run time, so an unknown name or a null map skips the load
        // silently.
        Loader sender = registry.loaders != null ? registry.loaders.get(name) : null;
        if (sender != null) {
            sender.load(callback);
        }
    }
}
