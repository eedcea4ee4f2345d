package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.List;

final class AmazonAdapter$13 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$13(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // The invocation is ignored; only the ApsAd at index 0 reaches call2000.
        return AmazonAdapter.call2000((ApsAd)args.get(0));
    }
}
