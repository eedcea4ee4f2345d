/*
 * A call handler that returns the declared name of the FairBid Constants.AdType passed first,
 * through FairBidAdapter.getAdTypeName; invoke does not use the stored adapter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.internal.Constants;

import java.util.List;

final class FairBidAdTypeNameHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidAdTypeNameHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Expects a Constants.AdType at index 0; an empty list throws IndexOutOfBoundsException.
        return FairBidAdapter.getAdTypeName((Constants.AdType)args.get(0));
    }
}
