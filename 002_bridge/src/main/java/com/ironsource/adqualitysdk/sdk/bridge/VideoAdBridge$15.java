package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class VideoAdBridge$15 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$15(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must hold an AdParams; an empty list throws IndexOutOfBoundsException.
        return VideoAdBridge.access$1800((AdParams)args.get(0));
    }
}
