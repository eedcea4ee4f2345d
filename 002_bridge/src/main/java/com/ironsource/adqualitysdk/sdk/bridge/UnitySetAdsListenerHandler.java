/*
 * Forwards a handler call to UnityBridge.setAdsListener with the first argument as the
 * IUnityAdsListener, and always returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.IUnityAdsListener;

import java.util.List;

final class UnitySetAdsListenerHandler implements AdapterBase.CallHandler {
    private UnityBridge bridge;

    UnitySetAdsListenerHandler(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Only the first element of args is read; the rest are ignored.
        UnityBridge.setAdsListener((IUnityAdsListener) args.get(0));
        return null;
    }
}
