package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.services.banners.BannerView;

import java.util.List;

final class UnityBridge$8 implements AdapterBase.Handler2 {
    UnityBridge$8(UnityBridge bridge) {
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Ignores its arguments and returns the BannerView from UnityBridge unchanged.
        BannerView v = UnityBridge.getBannerView();
        return v;
    }
}
