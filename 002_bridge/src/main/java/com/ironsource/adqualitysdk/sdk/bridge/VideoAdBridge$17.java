package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class VideoAdBridge$17 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$17(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be an AdParams; whatever access$2300 returns goes back unchanged.
        return VideoAdBridge.access$2300((AdParams)args.get(0));
    }
}
