package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;

import java.util.List;

final class AmazonAdapter$22 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$22(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // A null first element passes the cast and reaches call600 as null.
        return AmazonAdapter.call600((DTBAdResponse)args.get(0));
    }
}
