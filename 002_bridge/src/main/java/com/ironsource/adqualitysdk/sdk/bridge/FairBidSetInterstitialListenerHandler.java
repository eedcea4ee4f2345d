package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

import java.util.List;

final class FairBidSetInterstitialListenerHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidSetInterstitialListenerHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // setInterstitialListener is invoked only for its effect; the InterstitialListener comes from index 0.
        FairBidAdapter.setInterstitialListener((InterstitialListener)args.get(0));
        // Always returns null, because setInterstitialListener supplies no result to pass back.
        return null;
    }
}
