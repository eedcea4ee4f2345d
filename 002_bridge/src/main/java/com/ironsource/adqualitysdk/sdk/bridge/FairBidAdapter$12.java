package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

import java.util.List;

final class FairBidAdapter$12 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$12(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // call1800 is invoked only for its effect; the InterstitialListener comes from index 0.
        FairBidAdapter.call1800((InterstitialListener)args.get(0));
        // Always returns null, because call1800 supplies no result to pass back.
        return null;
    }
}
