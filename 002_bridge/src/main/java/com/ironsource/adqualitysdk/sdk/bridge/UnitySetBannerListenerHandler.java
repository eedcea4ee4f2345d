/*
 * Forwards a handler call to UnityBridge.setBannerListener with a BannerView and its listener,
 * returning null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.services.banners.BannerView;

import java.util.List;

final class UnitySetBannerListenerHandler implements AdapterBase.CallHandler {
    private UnityBridge bridge;

    UnitySetBannerListenerHandler(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must be the BannerView and index 1 the listener; fewer than two arguments
        // throws.
        UnityBridge.setBannerListener((BannerView) args.get(0), (BannerView.IListener) args.get(1));
        return null;
    }
}
