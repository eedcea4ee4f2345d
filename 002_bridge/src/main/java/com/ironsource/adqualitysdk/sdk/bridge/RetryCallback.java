package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Listener used when an ad request must be retried later.
 * Once the app cache signals readiness it unregisters itself and
 * restarts the original request with the same parameters.
 */
final class RetryCallback implements ReadyListener {
    private AdapterInfo request;
    private ResponseCallback callback;
    private FetchTask outer;

    RetryCallback(FetchTask task, AdapterInfo request, ResponseCallback callback) {
        outer = task;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onReady() {
        outer.loader.host.getAppCache().unregister(this);
        outer.loader.performRequest(request, callback);
    }
}
