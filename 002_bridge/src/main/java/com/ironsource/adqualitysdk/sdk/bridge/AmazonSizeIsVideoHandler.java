package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdSize;

import java.util.List;

final class AmazonSizeIsVideoHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonSizeIsVideoHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Same argument shape as AmazonSlotUuidHandler; only the static target differs here.
        return AmazonAdapter.isVideo((DTBAdSize)args.get(0));
    }
}
