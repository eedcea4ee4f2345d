/*
 * Unlike the plain lookups, passes its own bridge instance and the invocation to
 * VideoAdBridge.wrapAdListener, together with args[0] cast to VideoAdListener, and returns the
 * bridge's result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

final class VideoAdWrapListenerHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdWrapListenerHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.wrapAdListener(this.bridge, (VideoAdListener)args.get(0), invocation);
    }
}
