package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class AmazonAdapter$4 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$4(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Takes no input from args or invocation; it just returns what call000 gives.
        return AmazonAdapter.call000();
    }
}
