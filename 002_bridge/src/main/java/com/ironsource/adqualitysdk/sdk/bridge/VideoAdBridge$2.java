package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.AdData;

final class VideoAdBridge$2 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$2(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args must hold an AdData at index 0; only that element is read.
        return VideoAdBridge.access$1100((AdData)args.get(0));
    }
}
