package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidAdapter$4 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$4(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be an ImpressionData, or the cast throws ClassCastException.
        return FairBidAdapter.call900((ImpressionData)args.get(0));
    }
}
