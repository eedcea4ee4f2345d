/*
 * A call handler that returns the creative id of the ImpressionData passed first, through
 * FairBidAdapter.getCreativeId; it does not use the invocation or the stored adapter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidCreativeIdHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidCreativeIdHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be an ImpressionData, or the cast throws ClassCastException.
        return FairBidAdapter.getCreativeId((ImpressionData)args.get(0));
    }
}
