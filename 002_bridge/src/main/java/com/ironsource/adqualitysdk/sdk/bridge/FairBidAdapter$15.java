package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.internal.Constants;

import java.util.List;

final class FairBidAdapter$15 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$15(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Expects a Constants.AdType at index 0; an empty list throws IndexOutOfBoundsException.
        return FairBidAdapter.call100((Constants.AdType)args.get(0));
    }
}
