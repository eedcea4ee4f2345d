/*
 * A call handler that returns the net payout of the ImpressionData at index 0 via
 * FairBidAdapter.getNetPayout; an empty argument list throws IndexOutOfBoundsException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidNetPayoutHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidNetPayoutHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // The invocation is not forwarded; getNetPayout receives only the ImpressionData.
        return FairBidAdapter.getNetPayout((ImpressionData)args.get(0));
    }
}
