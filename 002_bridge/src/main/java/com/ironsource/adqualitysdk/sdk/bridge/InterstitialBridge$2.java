package com.ironsource.adqualitysdk.sdk.bridge;

import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

import java.util.List;

final class InterstitialBridge$2 implements AdapterBase.Handler2 {
    private InterstitialBridge bridge;

    InterstitialBridge$2(InterstitialBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Needs a PresageInterstitial at index 0 and a PresageInterstitialCallback at index 1; any
        // result is discarded and null returned.
        InterstitialBridge.access$100((PresageInterstitial)args.get(0), (PresageInterstitialCallback)args.get(1));
        return null;
    }
}
