/*
 * Forwards a list-based call to BidMachineBridge.setInterstitialListener, with the first argument
 * cast to InterstitialAd and the second to InterstitialListener, and always returns null to the
 * dispatcher because the bridge call yields no value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialListener;

import java.util.List;

/**
 * Wrapper BidMachine Bridge handler
 */
final class BidMachineSetInterstitialListenerHandler implements AdapterBase.CallHandler {
    private BidMachineBridge bridge;

    BidMachineSetInterstitialListenerHandler(BidMachineBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        BidMachineBridge.setInterstitialListener((InterstitialAd)args.get(0), (InterstitialListener)args.get(1));
        return null;
    }
}
