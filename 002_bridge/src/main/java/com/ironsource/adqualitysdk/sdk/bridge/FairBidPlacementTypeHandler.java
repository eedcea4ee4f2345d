/*
 * Returns FairBidAdapter.getPlacementType for the ImpressionData at index 0, whereas
 * FairBidPlacementAdTypeHandler takes a Placement rather than ImpressionData.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidPlacementTypeHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidPlacementTypeHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return FairBidAdapter.getPlacementType((ImpressionData)args.get(0));
    }
}
