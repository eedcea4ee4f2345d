/*
 * Returns VideoAdBridge.getImpressions for the AdParams in args[0]; casting null succeeds, so a
 * null argument reaches the bridge and its handling decides the result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class VideoAdParamsImpressionsHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdParamsImpressionsHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getImpressions((AdParams)args.get(0));
    }
}
