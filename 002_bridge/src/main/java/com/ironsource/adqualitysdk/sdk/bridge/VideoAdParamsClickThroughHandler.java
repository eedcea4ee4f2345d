/*
 * Casts the first call argument to AdParams and returns VideoAdBridge.getVideoClickThrough of it
 * unchanged; a null first argument is passed to the bridge as null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class VideoAdParamsClickThroughHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdParamsClickThroughHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getVideoClickThrough((AdParams)args.get(0));
    }
}
