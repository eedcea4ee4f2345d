package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdSize;

import java.util.List;

final class AmazonAdapter$3 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$3(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Expects a DTBAdSize first; the stored adapter is not passed to call1000.
        return AmazonAdapter.call1000((DTBAdSize)args.get(0));
    }
}
