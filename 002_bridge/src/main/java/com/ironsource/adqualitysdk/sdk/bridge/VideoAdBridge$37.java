package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class VideoAdBridge$37 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$37(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Needs at least two elements: an Ad at index 0 and a String at index 1.
        return VideoAdBridge.access$700((Ad)args.get(0), (String)args.get(1));
    }
}
