package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;

final class VideoAdBridge$16 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$16(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Reads args[0] as VideoClicks; other elements and the invocation are ignored.
        return VideoAdBridge.access$2500((VideoClicks)args.get(0));
    }
}
