package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.List;

final class AmazonAdapter$8 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$8(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // A first element that is not an ApsAd throws ClassCastException before call1700 runs.
        return AmazonAdapter.call1700((ApsAd)args.get(0));
    }
}
