package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Companion;

final class VideoAdBridge$24 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$24(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be a Companion; a null element is forwarded as null.
        return VideoAdBridge.access$2700((Companion)args.get(0));
    }
}
