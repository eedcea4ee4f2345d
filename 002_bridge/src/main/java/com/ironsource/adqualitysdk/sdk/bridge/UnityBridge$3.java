package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.services.banners.BannerView;

import java.util.List;

final class UnityBridge$3 implements AdapterBase.Handler2 {
    private UnityBridge bridge;

    UnityBridge$3(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Index 0 must hold a BannerView; an empty list throws before any lookup.
        Object v = UnityBridge.getBannerSize((BannerView) paramList.get(0));
        return v;
    }
}
