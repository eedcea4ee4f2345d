package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.AdData;

final class VideoAdBridge$10 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$10(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args must hold an AdData at index 0; the result is returned unchanged.
        return VideoAdBridge.access$1300((AdData)args.get(0));
    }
}
