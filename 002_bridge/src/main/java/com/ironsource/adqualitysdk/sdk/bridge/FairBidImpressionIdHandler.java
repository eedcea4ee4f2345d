package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidImpressionIdHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidImpressionIdHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Only the ImpressionData at index 0 reaches getImpressionId; the invocation is dropped.
        return FairBidAdapter.getImpressionId((ImpressionData)args.get(0));
    }
}
