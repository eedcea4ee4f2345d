package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;

import java.util.List;

final class AmazonResponseBidInfoHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonResponseBidInfoHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // The invocation is not forwarded; getBidInfo receives only the DTBAdResponse at index 0.
        return AmazonAdapter.getBidInfo((DTBAdResponse)args.get(0));
    }
}
