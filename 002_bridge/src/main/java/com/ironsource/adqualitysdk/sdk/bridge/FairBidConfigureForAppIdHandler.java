/*
 * Forwards the String at index 0 to the static FairBidAdapter.configureForAppId; a null element
 * passes the cast, and a non-String throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class FairBidConfigureForAppIdHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidConfigureForAppIdHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return FairBidAdapter.configureForAppId((String)args.get(0));
    }
}
