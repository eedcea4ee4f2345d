package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;

import java.util.List;

final class AmazonResponseBidIdHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonResponseBidIdHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be a DTBAdResponse; another type throws ClassCastException before getBidId
        // runs.
        return AmazonAdapter.getBidId((DTBAdResponse)args.get(0));
    }
}
