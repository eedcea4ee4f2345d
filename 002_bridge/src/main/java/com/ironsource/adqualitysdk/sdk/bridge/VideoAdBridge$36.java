package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class VideoAdBridge$36 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$36(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be an Ad; a different type throws ClassCastException.
        return VideoAdBridge.access$600((Ad)args.get(0));
    }
}
