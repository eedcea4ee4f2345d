/*
 * Forwards an intercepted callback assignment on an Ogury interstitial to InterstitialBridge,
 * taking both values by position from the argument list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

import java.util.List;

final class OgurySetInterstitialCallbackHandler implements AdapterBase.CallHandler {
    private InterstitialBridge bridge;

    OgurySetInterstitialCallbackHandler(InterstitialBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must be the PresageInterstitial and index 1 its callback, or the cast or list
        // lookup throws.
        InterstitialBridge.setInterstitialCallback((PresageInterstitial)args.get(0), (PresageInterstitialCallback)args.get(1));
        // The wrapped setter yields no value, so null goes back to the caller.
        return null;
    }
}
