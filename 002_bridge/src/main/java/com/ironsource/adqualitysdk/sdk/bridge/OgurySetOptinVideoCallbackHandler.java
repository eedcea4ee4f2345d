/*
 * Forwards an intercepted callback assignment on an Ogury opt-in video ad to InterstitialBridge,
 * taking both values by position from the argument list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.List;

final class OgurySetOptinVideoCallbackHandler implements AdapterBase.CallHandler {
    private InterstitialBridge bridge;

    OgurySetOptinVideoCallbackHandler(InterstitialBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must be the PresageOptinVideo and index 1 its callback, or the cast or list
        // lookup throws.
        InterstitialBridge.setOptinVideoCallback((PresageOptinVideo)args.get(0), (PresageOptinVideoCallback)args.get(1));
        // The wrapped setter yields no value, so null goes back to the caller.
        return null;
    }
}
