package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

final class VideoAdBridge$9 implements AdapterBase.Handler2 {
    private VideoAdBridge bridge;

    VideoAdBridge$9(VideoAdBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Unlike the other VideoAdBridge handlers, passes the bridge and the invocation on with
        // the listener.
        return VideoAdBridge.access$1500(this.bridge, (VideoAdListener)args.get(0), invocation);
    }
}
