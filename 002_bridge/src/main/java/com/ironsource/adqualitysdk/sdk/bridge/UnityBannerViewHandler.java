/*
 * Hands a script the banner whose listener UnityBridge set last, ignoring the call's arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.services.banners.BannerView;

import java.util.List;

final class UnityBannerViewHandler implements AdapterBase.CallHandler {
    UnityBannerViewHandler(UnityBridge bridge) {
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Null before any banner listener is set, or after that banner is destroyed.
        return UnityBridge.getBannerView();
    }
}
