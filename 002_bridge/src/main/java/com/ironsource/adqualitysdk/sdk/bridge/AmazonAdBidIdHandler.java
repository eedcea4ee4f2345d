package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.List;

final class AmazonAdBidIdHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonAdBidIdHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Only the ApsAd at index 0 reaches getBidId; the invocation is dropped.
        return AmazonAdapter.getBidId((ApsAd)args.get(0));
    }
}
