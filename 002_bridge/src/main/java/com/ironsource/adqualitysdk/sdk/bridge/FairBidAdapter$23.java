package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidAdapter$23 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$23(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Only the ImpressionData at index 0 reaches call800; the invocation is dropped.
        return FairBidAdapter.call800((ImpressionData)args.get(0));
    }
}
