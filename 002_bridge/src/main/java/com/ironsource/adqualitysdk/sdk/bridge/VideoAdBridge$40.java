package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class VideoAdBridge$40 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$40(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must be an Ad and index 1 a String, or a cast throws.
        return VideoAdBridge.access$800((Ad)args.get(0), (String)args.get(1));
    }
}
