package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidCurrencyHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidCurrencyHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] is cast to ImpressionData; an empty list throws before getCurrency runs.
        return FairBidAdapter.getCurrency((ImpressionData)args.get(0));
    }
}
