/*
 * Answers a handler call with whatever UnityBridge.getBannerSize returns for the BannerView given
 * as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.services.banners.BannerView;

import java.util.List;

final class UnityBannerSizeHandler implements AdapterBase.CallHandler {
    private UnityBridge bridge;

    UnityBannerSizeHandler(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // The result goes back to the dispatcher as a plain Object, without further casting.
        return UnityBridge.getBannerSize((BannerView) args.get(0));
    }
}
