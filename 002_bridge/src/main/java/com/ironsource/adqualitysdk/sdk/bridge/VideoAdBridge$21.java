package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource;

final class VideoAdBridge$21 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$21(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be a VastAdSource; the result of access$3000 is returned unchanged.
        return VideoAdBridge.access$3000((VastAdSource)args.get(0));
    }
}
