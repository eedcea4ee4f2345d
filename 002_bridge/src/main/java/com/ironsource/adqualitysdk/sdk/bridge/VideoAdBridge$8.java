package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.AdData;

final class VideoAdBridge$8 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$8(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Needs an AdData at index 0 and a String at index 1.
        return VideoAdBridge.access$1400((AdData)args.get(0), (String)args.get(1));
    }
}
