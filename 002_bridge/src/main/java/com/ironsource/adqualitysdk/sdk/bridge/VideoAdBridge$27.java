package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;

final class VideoAdBridge$27 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$27(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be a StaticResource; an empty list throws IndexOutOfBoundsException before
        // the call.
        return VideoAdBridge.access$3300((StaticResource)args.get(0));
    }
}
