/*
 * A call handler that casts the first argument to ImpressionData for
 * FairBidAdapter.getNetworkInstanceId; a wrong type throws ClassCastException, and an empty list
 * throws IndexOutOfBoundsException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidNetworkInstanceIdHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidNetworkInstanceIdHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Returns getNetworkInstanceId's result unchanged for the ImpressionData found at index 0.
        return FairBidAdapter.getNetworkInstanceId((ImpressionData)args.get(0));
    }
}
