package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;

import java.util.List;

final class AmazonResponseCridHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonResponseCridHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Reads only index 0 as a DTBAdResponse; an empty list throws before getCrid.
        return AmazonAdapter.getCrid((DTBAdResponse)args.get(0));
    }
}
