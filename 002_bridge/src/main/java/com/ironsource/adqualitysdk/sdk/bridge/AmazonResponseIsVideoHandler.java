package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;

import java.util.List;

final class AmazonResponseIsVideoHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonResponseIsVideoHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // A null first element passes the cast and reaches isVideo as null.
        return AmazonAdapter.isVideo((DTBAdResponse)args.get(0));
    }
}
