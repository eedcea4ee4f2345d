package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidAdapter$14 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$14(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be an ImpressionData; a null element passes the cast unchanged.
        return FairBidAdapter.call200((ImpressionData)args.get(0));
    }
}
