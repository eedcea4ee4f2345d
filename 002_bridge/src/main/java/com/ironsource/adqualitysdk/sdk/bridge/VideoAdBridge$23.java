package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Creative;

final class VideoAdBridge$23 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$23(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must be a Creative; extra elements and the invocation are ignored.
        return VideoAdBridge.access$2800((Creative)args.get(0));
    }
}
