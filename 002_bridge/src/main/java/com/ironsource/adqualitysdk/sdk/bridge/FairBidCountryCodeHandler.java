package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidCountryCodeHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidCountryCodeHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // A first element that is not an ImpressionData throws ClassCastException before getCountryCode
        // runs.
        return FairBidAdapter.getCountryCode((ImpressionData)args.get(0));
    }
}
