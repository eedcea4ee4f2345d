package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource;

final class VideoAdVastAdSystemHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdVastAdSystemHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be a VastAdSource; the result of getAdSystem is returned unchanged.
        return VideoAdBridge.getAdSystem((VastAdSource)args.get(0));
    }
}
