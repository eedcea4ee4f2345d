package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.IUnityAdsListener;

import java.util.List;

final class UnityBridge$9 implements AdapterBase.Handler2 {
    private UnityBridge bridge;

    UnityBridge$9(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Void call, so null is returned; index 0 must be an IUnityAdsListener.
        UnityBridge.addAdsListener((IUnityAdsListener) paramList.get(0));
        return null;
    }
}
