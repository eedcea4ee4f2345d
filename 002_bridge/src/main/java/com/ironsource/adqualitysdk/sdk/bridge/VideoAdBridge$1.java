package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.AdData;

final class VideoAdBridge$1 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$1(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args must hold an AdData at index 0, or the get or the cast throws.
        return VideoAdBridge.access$1200((AdData)args.get(0));
    }
}
