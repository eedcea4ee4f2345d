/*
 * Carries a key and its content to a ResponseCallback; execute passes both on, and does nothing
 * when the callback is null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Hands fetched content to its callback on the main thread.
 */
final class DeliverContentTask extends SafeRunnable {
    private final ResponseCallback callback;
    private final String key;
    private final String content;

    DeliverContentTask(ResponseCallback callback, String key, String content) {
        this.callback = callback;
        this.key = key;
        this.content = content;
    }

    @Override
    public final void execute() {
        if (callback != null) {
            callback.onContent(key, content);
        }
    }
}
