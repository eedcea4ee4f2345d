/*
 * Returns VideoAdBridge.getAdListener of the VideoAd taken from the first call argument; the
 * invocation context is not passed on to the bridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAd;

final class VideoAdGetListenerHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdGetListenerHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getAdListener((VideoAd)args.get(0));
    }
}
