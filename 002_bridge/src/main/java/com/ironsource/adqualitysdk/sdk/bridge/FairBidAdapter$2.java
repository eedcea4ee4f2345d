package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class FairBidAdapter$2 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$2(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Takes no input from args or invocation; it just returns what call000 gives.
        return FairBidAdapter.call000();
    }
}
