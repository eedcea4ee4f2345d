package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class AmazonAdapter$14 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$14(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Ignores both args and invocation; the result comes only from call100.
        return AmazonAdapter.call100();
    }
}
