package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.MediaFile;

final class VideoAdBridge$28 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$28(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Reads args[0] as MediaFile; whatever access$3100 returns is passed back unchanged.
        return VideoAdBridge.access$3100((MediaFile)args.get(0));
    }
}
