package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidAdapter$5 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$5(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // The ImpressionData at index 0 goes to call1000, whose result is returned directly.
        return FairBidAdapter.call1000((ImpressionData)args.get(0));
    }
}
