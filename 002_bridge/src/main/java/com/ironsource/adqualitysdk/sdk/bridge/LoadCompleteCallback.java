/*
 * Callback registered with the app cache while it is not ready; on completion it removes itself
 * from the cache and reruns executeLoad with the saved listener and provider, so the load is tried
 * again.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class LoadCompleteCallback implements CompletionCallback {

    private LoadTask loadTask;

    private ReportListener listener;

    private AdUnitLoader.ResultProvider provider;

    LoadCompleteCallback(LoadTask loadTask, ReportListener listener, AdUnitLoader.ResultProvider provider) {
        this.loadTask = loadTask;
        this.listener = listener;
        this.provider = provider;
    }

    @Override
    public final void onComplete() {
        loadTask.adUnitLoader.getAppCache().unregister(this);
        loadTask.adUnitLoader.executeLoad(listener, provider);
    }
}
