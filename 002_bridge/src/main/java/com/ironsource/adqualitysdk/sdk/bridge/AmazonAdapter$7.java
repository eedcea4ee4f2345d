package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.List;

final class AmazonAdapter$7 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$7(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Only the ApsAd at index 0 reaches call1600; the invocation is dropped.
        return AmazonAdapter.call1600((ApsAd)args.get(0));
    }
}
