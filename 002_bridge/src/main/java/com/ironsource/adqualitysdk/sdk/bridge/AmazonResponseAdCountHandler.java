package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;

import java.util.List;

final class AmazonResponseAdCountHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonResponseAdCountHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Result of getAdCount is returned as is, with no wrapping or conversion.
        return AmazonAdapter.getAdCount((DTBAdResponse)args.get(0));
    }
}
