package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdSize;

import java.util.List;

final class AmazonSizeWidthHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonSizeWidthHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Expects a DTBAdSize first; the stored adapter is not passed to getWidth.
        return AmazonAdapter.getWidth((DTBAdSize)args.get(0));
    }
}
