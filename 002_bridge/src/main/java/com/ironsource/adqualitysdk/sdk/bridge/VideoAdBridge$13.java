package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class VideoAdBridge$13 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$13(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Reads args[0] as AdParams; a different type throws ClassCastException here, before
        // access$1900 runs.
        return VideoAdBridge.access$1900((AdParams)args.get(0));
    }
}
