package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;

final class VideoAdBridge$20 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$20(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must be a VideoClicks; an empty list throws IndexOutOfBoundsException.
        return VideoAdBridge.access$2600((VideoClicks)args.get(0));
    }
}
