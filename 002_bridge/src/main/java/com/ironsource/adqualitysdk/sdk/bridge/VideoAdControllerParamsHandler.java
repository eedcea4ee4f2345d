/*
 * Adapts a script call to VideoAdBridge.getAdParams: the first argument is cast to
 * VideoAdController, so any other type throws ClassCastException, and the result returns
 * unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAdController;

final class VideoAdControllerParamsHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdControllerParamsHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getAdParams((VideoAdController)args.get(0));
    }
}
