/*
 * Forwards a handler call to UnityBridge.addAdsListener, treating the first argument as an
 * IUnityAdsListener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.IUnityAdsListener;

import java.util.List;

final class UnityAddAdsListenerHandler implements AdapterBase.CallHandler {
    private UnityBridge bridge;

    UnityAddAdsListenerHandler(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // An empty args list throws IndexOutOfBoundsException, a non-listener throws
        // ClassCastException, and a null element passes through.
        UnityBridge.addAdsListener((IUnityAdsListener) args.get(0));
        return null;
    }
}
