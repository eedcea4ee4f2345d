package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAd;

final class VideoAdBridge$14 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$14(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be a VideoAd; the invocation parameter is not consulted.
        return VideoAdBridge.access$100((VideoAd)args.get(0));
    }
}
