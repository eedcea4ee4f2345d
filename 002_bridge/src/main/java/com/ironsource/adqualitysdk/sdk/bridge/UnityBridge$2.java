package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.services.banners.BannerView;

import java.util.List;

final class UnityBridge$2 implements AdapterBase.Handler2 {
    private UnityBridge bridge;

    UnityBridge$2(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Result is returned as-is to the caller; index 0 must hold a BannerView.
        Object v = UnityBridge.getBannerInfo((BannerView) paramList.get(0));
        return v;
    }
}
