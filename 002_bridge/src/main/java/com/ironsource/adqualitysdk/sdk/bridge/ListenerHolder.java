package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Keeps the listener that a wrapper replaced, so the wrapper can call it after the SDK's callback.
 */
public class ListenerHolder<T> {
    private final T listener;

    public ListenerHolder(T listener) {
        this.listener = listener;
    }

    public final T getListener() {
        return listener;
    }
}
