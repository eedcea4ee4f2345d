package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class VideoAdBridge$11 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$11(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must be an AdParams; a null element passes through the cast unchanged.
        return VideoAdBridge.access$2100((AdParams)args.get(0));
    }
}
