package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class VideoAdBridge$4 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$4(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args must hold an Ad then a String; a null String is forwarded as null.
        return VideoAdBridge.access$1000((Ad)args.get(0), (String)args.get(1));
    }
}
