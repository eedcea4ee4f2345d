package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidRequestIdHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidRequestIdHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // The ImpressionData at index 0 goes to getRequestId, whose result is returned directly.
        return FairBidAdapter.getRequestId((ImpressionData)args.get(0));
    }
}
