package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.services.banners.BannerView;

import java.util.List;

final class UnityBridge$1 implements AdapterBase.Handler2 {
    private UnityBridge bridge;

    UnityBridge$1(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Expects a BannerView at index 0 and its listener at index 1; fewer entries throw.
        UnityBridge.setBannerListener((BannerView) paramList.get(0), (BannerView.IListener) paramList.get(1));
        return null;
    }
}
