/*
 * Answers a handler call with the banner placement id that UnityBridge.getBannerPlacementId
 * reports for the BannerView passed first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.services.banners.BannerView;

import java.util.List;

final class UnityBannerPlacementIdHandler implements AdapterBase.CallHandler {
    private UnityBridge bridge;

    UnityBannerPlacementIdHandler(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Any arguments after the first are ignored.
        return UnityBridge.getBannerPlacementId((BannerView) args.get(0));
    }
}
