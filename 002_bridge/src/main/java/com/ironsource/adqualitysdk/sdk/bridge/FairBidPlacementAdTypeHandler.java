package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.sdk.placements.Placement;

import java.util.List;

final class FairBidPlacementAdTypeHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidPlacementAdTypeHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Only index 0 is read, cast to Placement, then passed to getPlacementAdType.
        return FairBidAdapter.getPlacementAdType((Placement)args.get(0));
    }
}
