package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class FairBidHasStartedHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidHasStartedHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Ignores args and invocation; the result comes only from hasStarted.
        return FairBidAdapter.hasStarted();
    }
}
