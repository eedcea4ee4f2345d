package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.IUnityAdsListener;

import java.util.List;

final class UnityBridge$12 implements AdapterBase.Handler2 {
    private UnityBridge bridge;

    UnityBridge$12(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Index 0 must be an IUnityAdsListener or null; other types throw ClassCastException.
        UnityBridge.removeAdsListener((IUnityAdsListener) paramList.get(0));
        return null;
    }
}
