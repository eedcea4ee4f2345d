/*
 * Returns VideoAdBridge.getHyBidVersion without reading any call argument, so it answers the same
 * way even when args is empty.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class VideoAdSdkVersionHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdSdkVersionHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getHyBidVersion();
    }
}
