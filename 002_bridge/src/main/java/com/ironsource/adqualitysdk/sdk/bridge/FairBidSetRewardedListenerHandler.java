package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

import java.util.List;

final class FairBidSetRewardedListenerHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidSetRewardedListenerHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // setRewardedListener is invoked only for its effect and receives the RewardedListener from index 0.
        FairBidAdapter.setRewardedListener((RewardedListener)args.get(0));
        // Always reports null, because setRewardedListener supplies no result to pass back.
        return null;
    }
}
