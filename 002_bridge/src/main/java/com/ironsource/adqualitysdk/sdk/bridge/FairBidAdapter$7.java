package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class FairBidAdapter$7 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$7(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // A null first element passes the String cast; other non-String values throw.
        return FairBidAdapter.call1700((String)args.get(0));
    }
}
