package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;

import java.util.List;

final class AmazonAdapter$20 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$20(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Reads only index 0 as a DTBAdResponse; an empty list throws before call300.
        return AmazonAdapter.call300((DTBAdResponse)args.get(0));
    }
}
