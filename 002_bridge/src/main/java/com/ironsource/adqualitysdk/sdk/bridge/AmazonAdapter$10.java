package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdSize;

import java.util.List;

final class AmazonAdapter$10 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$10(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Same argument shape as call1200's handler; only the static target differs here.
        return AmazonAdapter.call1300((DTBAdSize)args.get(0));
    }
}
