/*
 * Casts args[0] to a VAST StaticResource and returns VideoAdBridge.getText of it, the overload
 * chosen at compile time for that type rather than for AdData.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;

final class VideoAdVastResourceTextHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdVastResourceTextHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getText((StaticResource)args.get(0));
    }
}
