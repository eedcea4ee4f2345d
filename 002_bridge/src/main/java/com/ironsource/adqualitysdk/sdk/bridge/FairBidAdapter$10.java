package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.sdk.placements.Placement;

import java.util.List;

final class FairBidAdapter$10 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$10(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Expects a Placement at index 0; call1500's handler takes the same argument shape.
        return FairBidAdapter.call1400((Placement)args.get(0));
    }
}
