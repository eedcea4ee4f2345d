package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdSize;

import java.util.List;

final class AmazonAdapter$1 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$1(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Expects args[0] to be a DTBAdSize; an empty list or another type throws.
        return AmazonAdapter.call1200((DTBAdSize)args.get(0));
    }
}
