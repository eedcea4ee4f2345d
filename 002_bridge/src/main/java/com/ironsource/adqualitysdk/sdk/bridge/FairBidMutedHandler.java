/*
 * Casts the first argument to the nested FairBid.AdsConfig type and returns FairBidAdapter.isMuted
 * for it; any other type throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.FairBid;

import java.util.List;

final class FairBidMutedHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidMutedHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return FairBidAdapter.isMuted((FairBid.AdsConfig)args.get(0));
    }
}
