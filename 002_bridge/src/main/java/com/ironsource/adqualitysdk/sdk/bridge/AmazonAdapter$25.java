package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;

import java.util.List;

final class AmazonAdapter$25 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$25(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be a DTBAdResponse, or the cast throws ClassCastException before call800.
        return AmazonAdapter.call800((DTBAdResponse)args.get(0));
    }
}
