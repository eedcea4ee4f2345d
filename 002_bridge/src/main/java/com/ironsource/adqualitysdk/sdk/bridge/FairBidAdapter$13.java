package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class FairBidAdapter$13 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$13(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Ignores args and invocation; the result comes only from call2000.
        return FairBidAdapter.call2000();
    }
}
