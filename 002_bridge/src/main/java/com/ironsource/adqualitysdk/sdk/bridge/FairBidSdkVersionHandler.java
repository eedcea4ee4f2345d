package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class FairBidSdkVersionHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidSdkVersionHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Takes no input from args or invocation; it just returns what readSdkVersion gives.
        return FairBidAdapter.readSdkVersion();
    }
}
