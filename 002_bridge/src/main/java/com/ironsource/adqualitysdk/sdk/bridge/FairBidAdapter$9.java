package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.sdk.placements.Placement;

import java.util.List;

final class FairBidAdapter$9 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$9(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Only index 0 is read, cast to Placement, then passed to call1500.
        return FairBidAdapter.call1500((Placement)args.get(0));
    }
}
