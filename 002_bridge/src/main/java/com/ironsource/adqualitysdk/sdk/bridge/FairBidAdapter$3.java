package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.FairBid;

import java.util.List;

final class FairBidAdapter$3 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$3(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Expects a FairBid.AdsConfig first; the stored adapter is not passed to call1100.
        return FairBidAdapter.call1100((FairBid.AdsConfig)args.get(0));
    }
}
