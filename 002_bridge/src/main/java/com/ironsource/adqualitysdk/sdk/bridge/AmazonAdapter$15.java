package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.List;

final class AmazonAdapter$15 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$15(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] is cast to ApsAd, so an empty list gives IndexOutOfBoundsException.
        return AmazonAdapter.call1900((ApsAd)args.get(0));
    }
}
