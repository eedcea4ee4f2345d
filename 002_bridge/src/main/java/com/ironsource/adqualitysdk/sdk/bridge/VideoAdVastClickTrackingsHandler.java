/*
 * Adapter call handler that takes a VAST VideoClicks object from the argument list and returns
 * what VideoAdBridge.getClickTrackings yields for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;

final class VideoAdVastClickTrackingsHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    /**
     * Keeps the owning VideoAdBridge, but invoke reaches the bridge through the class's static
     * method.
     */
    VideoAdVastClickTrackingsHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must be a VideoClicks; an empty list throws IndexOutOfBoundsException.
        return VideoAdBridge.getClickTrackings((VideoClicks)args.get(0));
    }
}
