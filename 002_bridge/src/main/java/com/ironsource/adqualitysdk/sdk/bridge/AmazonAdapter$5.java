package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdSize;

import java.util.List;

final class AmazonAdapter$5 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$5(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] is cast to DTBAdSize; an empty list throws IndexOutOfBoundsException.
        return AmazonAdapter.call1100((DTBAdSize)args.get(0));
    }
}
