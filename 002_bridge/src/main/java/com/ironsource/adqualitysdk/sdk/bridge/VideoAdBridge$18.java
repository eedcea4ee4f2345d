package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class VideoAdBridge$18 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$18(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must be an AdParams; a null element is forwarded as null.
        return VideoAdBridge.access$2200((AdParams)args.get(0));
    }
}
