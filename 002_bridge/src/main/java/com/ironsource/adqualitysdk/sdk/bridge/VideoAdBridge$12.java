package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class VideoAdBridge$12 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$12(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Only args[0] is read, as an AdParams; extra list elements are ignored.
        return VideoAdBridge.access$2000((AdParams)args.get(0));
    }
}
