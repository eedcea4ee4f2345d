package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;

import java.util.List;

final class AmazonAdapter$19 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$19(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // The invocation is not forwarded; call400 receives only the DTBAdResponse at index 0.
        return AmazonAdapter.call400((DTBAdResponse)args.get(0));
    }
}
