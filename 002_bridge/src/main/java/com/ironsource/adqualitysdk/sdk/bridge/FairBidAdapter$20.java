package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidAdapter$20 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$20(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] is cast to ImpressionData; an empty list throws before call600 runs.
        return FairBidAdapter.call600((ImpressionData)args.get(0));
    }
}
