package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class VideoAdBridge$33 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$33(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Reads args[0] as Ad; an empty list throws IndexOutOfBoundsException.
        return VideoAdBridge.access$400((Ad)args.get(0));
    }
}
