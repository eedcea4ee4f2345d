/*
 * Reads the ImpressionData at index 0 of the call's arguments and returns
 * FairBidAdapter.getDemandSource for it as the call result, with no conversion.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidDemandSourceHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidDemandSourceHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return FairBidAdapter.getDemandSource((ImpressionData)args.get(0));
    }
}
