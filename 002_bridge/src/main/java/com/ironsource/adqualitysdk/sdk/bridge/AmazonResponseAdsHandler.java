package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;

import java.util.List;

final class AmazonResponseAdsHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonResponseAdsHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be a DTBAdResponse, or the cast throws ClassCastException before getDTBAds.
        return AmazonAdapter.getDTBAds((DTBAdResponse)args.get(0));
    }
}
