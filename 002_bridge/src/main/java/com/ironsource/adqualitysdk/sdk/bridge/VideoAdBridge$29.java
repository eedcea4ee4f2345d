package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;

final class VideoAdBridge$29 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$29(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be a StaticResource; other list elements are never read.
        return VideoAdBridge.access$3200((StaticResource)args.get(0));
    }
}
