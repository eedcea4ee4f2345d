/*
 * Deferred task that resolves a named loader from the registry when run and passes it the stored
 * session.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionTask extends SafeRunnable {

    private LoaderRegistry registry;
    private String name;
    private Session session;
    private boolean successfully;

    SessionTask(
            LoaderRegistry registry, String loaderName, Session session, boolean successfully) {
        this.registry = registry;
        this.name = loaderName;
        this.session = session;
        this.successfully = successfully;
    }

    @Override
    public final void execute() {
        // If the name is absent or the map is null, the task ends without effect.
        Loader sender = registry.loaders != null ? registry.loaders.get(name) : null;
        if (sender != null) {
            sender.load(session);
        }
    }
}
