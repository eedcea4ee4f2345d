package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.List;

final class AmazonAdHeightHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonAdHeightHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Hands the first argument, cast to ApsAd, to getHeight and returns its result.
        return AmazonAdapter.getHeight((ApsAd)args.get(0));
    }
}
