package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

final class VideoAdBridge$35 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$35(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must be a CreativeParams; a null element is forwarded as null.
        return VideoAdBridge.access$3700((CreativeParams)args.get(0));
    }
}
