package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.List;

final class AmazonAdCridHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonAdCridHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // A first element that is not an ApsAd throws ClassCastException before getCrid runs.
        return AmazonAdapter.getCrid((ApsAd)args.get(0));
    }
}
