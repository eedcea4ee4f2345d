package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidAdapter$17 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$17(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // The invocation is not forwarded; call500 receives only the ImpressionData.
        return FairBidAdapter.call500((ImpressionData)args.get(0));
    }
}
