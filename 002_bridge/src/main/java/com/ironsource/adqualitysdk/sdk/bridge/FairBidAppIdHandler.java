package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.FairBid;

import java.util.List;

final class FairBidAppIdHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidAppIdHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Expects a FairBid.AdsConfig first; the stored adapter is not passed to getAppId.
        return FairBidAdapter.getAppId((FairBid.AdsConfig)args.get(0));
    }
}
