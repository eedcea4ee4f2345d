package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.IUnityAdsListener;

import java.util.List;

final class UnityBridge$14 implements AdapterBase.Handler2 {
    private UnityBridge bridge;

    UnityBridge$14(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Registers the listener at index 0; a non-listener value fails the cast first.
        UnityBridge.setAdsListener((IUnityAdsListener) paramList.get(0));
        return null;
    }
}
