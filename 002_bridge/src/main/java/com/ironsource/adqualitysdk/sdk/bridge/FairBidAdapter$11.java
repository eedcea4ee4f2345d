package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

import java.util.List;

final class FairBidAdapter$11 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$11(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // call1900 is invoked only for its effect and receives the RewardedListener from index 0.
        FairBidAdapter.call1900((RewardedListener)args.get(0));
        // Always reports null, because call1900 supplies no result to pass back.
        return null;
    }
}
