package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class AmazonIsInitializedHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonIsInitializedHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Ignores both args and invocation; the result comes only from isInitialized.
        return AmazonAdapter.isInitialized();
    }
}
