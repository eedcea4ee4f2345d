package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class VideoAdBridge$3 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$3(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Takes nothing from args, so an empty list is accepted.
        return VideoAdBridge.access$000();
    }
}
