package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidAdapter$19 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$19(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Returns call400's result unchanged for the ImpressionData found at index 0.
        return FairBidAdapter.call400((ImpressionData)args.get(0));
    }
}
