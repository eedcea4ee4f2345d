/*
 * Forwards a handler call to UnityBridge.removeAdsListener with the first argument cast to
 * IUnityAdsListener, returning null since there is no result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.IUnityAdsListener;

import java.util.List;

final class UnityRemoveAdsListenerHandler implements AdapterBase.CallHandler {
    private UnityBridge bridge;

    UnityRemoveAdsListenerHandler(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Any other argument type makes the cast throw.
        UnityBridge.removeAdsListener((IUnityAdsListener) args.get(0));
        return null;
    }
}
