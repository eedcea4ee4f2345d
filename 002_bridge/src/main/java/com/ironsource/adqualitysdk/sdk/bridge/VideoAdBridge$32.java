package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class VideoAdBridge$32 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$32(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must be an Ad; the result is returned unchanged.
        return VideoAdBridge.access$500((Ad)args.get(0));
    }
}
