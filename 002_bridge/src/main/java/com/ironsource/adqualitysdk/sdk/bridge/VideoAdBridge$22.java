package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.InLine;

final class VideoAdBridge$22 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$22(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Reads args[0] as InLine; a different type throws ClassCastException at the cast.
        return VideoAdBridge.access$2900((InLine)args.get(0));
    }
}
