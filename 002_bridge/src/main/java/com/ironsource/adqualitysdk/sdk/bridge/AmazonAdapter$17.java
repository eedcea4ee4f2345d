package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.List;

final class AmazonAdapter$17 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$17(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Hands the first argument, cast to ApsAd, to call2200 and returns its result.
        return AmazonAdapter.call2200((ApsAd)args.get(0));
    }
}
