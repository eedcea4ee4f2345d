package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class VideoAdBridge$31 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$31(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be an Ad; only that element is read.
        return VideoAdBridge.access$300((Ad)args.get(0));
    }
}
