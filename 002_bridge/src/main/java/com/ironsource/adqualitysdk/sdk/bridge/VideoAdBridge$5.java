package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class VideoAdBridge$5 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$5(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Reads an Ad from index 0 and a String from index 1; extras are ignored.
        return VideoAdBridge.access$900((Ad)args.get(0), (String)args.get(1));
    }
}
