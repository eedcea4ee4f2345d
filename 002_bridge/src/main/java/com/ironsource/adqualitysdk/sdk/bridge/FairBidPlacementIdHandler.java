package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.sdk.placements.Placement;

import java.util.List;

final class FairBidPlacementIdHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidPlacementIdHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Expects a Placement at index 0; getPlacementAdType's handler takes the same argument shape.
        return FairBidAdapter.getPlacementId((Placement)args.get(0));
    }
}
