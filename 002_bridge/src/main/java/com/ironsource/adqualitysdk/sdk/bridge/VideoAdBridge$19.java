package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAdController;

final class VideoAdBridge$19 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$19(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be a VideoAdController, otherwise the cast throws ClassCastException before
        // any call.
        return VideoAdBridge.access$2400((VideoAdController)args.get(0));
    }
}
