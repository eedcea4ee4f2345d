/*
 * Answers a script call with VideoAdBridge.getVideoFileUrlsList of the AdParams in args[0],
 * returned as is; a different argument type throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class VideoAdParamsVideoFileUrlsHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdParamsVideoFileUrlsHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getVideoFileUrlsList((AdParams)args.get(0));
    }
}
