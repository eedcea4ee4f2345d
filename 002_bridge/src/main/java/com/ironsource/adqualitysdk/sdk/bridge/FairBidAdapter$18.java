package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidAdapter$18 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$18(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // A first element that is not an ImpressionData throws ClassCastException before call700
        // runs.
        return FairBidAdapter.call700((ImpressionData)args.get(0));
    }
}
