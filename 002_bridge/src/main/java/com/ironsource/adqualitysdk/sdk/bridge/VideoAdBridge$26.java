package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

final class VideoAdBridge$26 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$26(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must be a Wrapper; the invocation argument is not consulted.
        return VideoAdBridge.access$3500((Wrapper)args.get(0));
    }
}
