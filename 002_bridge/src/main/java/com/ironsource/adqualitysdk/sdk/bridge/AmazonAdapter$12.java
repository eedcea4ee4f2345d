package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.List;

final class AmazonAdapter$12 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$12(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Needs a non-empty list whose first element is an ApsAd, else it throws.
        return AmazonAdapter.call1800((ApsAd)args.get(0));
    }
}
