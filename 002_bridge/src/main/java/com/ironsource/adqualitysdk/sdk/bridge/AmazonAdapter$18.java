package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;

import java.util.List;

final class AmazonAdapter$18 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$18(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be a DTBAdResponse; another type throws ClassCastException before call200
        // runs.
        return AmazonAdapter.call200((DTBAdResponse)args.get(0));
    }
}
