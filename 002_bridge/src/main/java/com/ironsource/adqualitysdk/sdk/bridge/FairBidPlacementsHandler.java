/*
 * A call handler that reads the placements of a FairBid MediationConfig through
 * FairBidAdapter.getPlacements; the mediation-config handler returns the kind of argument this one
 * expects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.mediation.config.MediationConfig;

import java.util.List;

final class FairBidPlacementsHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidPlacementsHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Expects a MediationConfig at index 0; an empty list throws IndexOutOfBoundsException.
        return FairBidAdapter.getPlacements((MediationConfig)args.get(0));
    }
}
