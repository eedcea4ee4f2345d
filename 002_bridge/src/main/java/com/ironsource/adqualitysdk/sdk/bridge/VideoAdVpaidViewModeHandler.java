/*
 * Returns VideoAdBridge.getViewMode for the VPAID CreativeParams in args[0]; whatever the bridge
 * gives back, null included, is returned to the caller as is.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

final class VideoAdVpaidViewModeHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdVpaidViewModeHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getViewMode((CreativeParams)args.get(0));
    }
}
