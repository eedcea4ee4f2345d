package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class AmazonSdkVersionHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonSdkVersionHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Takes no input from args or invocation; it just returns what getVersion gives.
        return AmazonAdapter.getVersion();
    }
}
