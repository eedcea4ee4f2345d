/*
 * Answers a script call by casting the first argument to Ad and returning
 * VideoAdBridge.getCreativeId of it; the invocation parameter is not read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class VideoAdCreativeIdHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdCreativeIdHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getCreativeId((Ad)args.get(0));
    }
}
