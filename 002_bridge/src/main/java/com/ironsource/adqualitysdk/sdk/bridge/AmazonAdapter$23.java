package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;

import java.util.List;

final class AmazonAdapter$23 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$23(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Result of call700 is returned as is, with no wrapping or conversion.
        return AmazonAdapter.call700((DTBAdResponse)args.get(0));
    }
}
