package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class VideoAdBridge$7 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$7(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must be an AdParams; an empty list throws IndexOutOfBoundsException.
        return VideoAdBridge.access$1600((AdParams)args.get(0));
    }
}
