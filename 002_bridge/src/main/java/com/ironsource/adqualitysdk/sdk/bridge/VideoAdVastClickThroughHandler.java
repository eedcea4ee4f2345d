/*
 * Returns VideoAdBridge.getClickThrough for the VideoClicks object in args[0]; a missing first
 * element throws IndexOutOfBoundsException and a wrong type ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;

final class VideoAdVastClickThroughHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdVastClickThroughHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getClickThrough((VideoClicks)args.get(0));
    }
}
