package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

final class VideoAdBridge$34 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$34(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be a CreativeParams; other elements and the invocation are ignored.
        return VideoAdBridge.access$3600((CreativeParams)args.get(0));
    }
}
