/*
 * Returns VideoAdBridge.getVastAdTagUri for the VAST Wrapper passed as args[0]; the cast runs
 * first, so a wrong type never reaches the bridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

final class VideoAdVastAdTagUriHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdVastAdTagUriHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getVastAdTagUri((Wrapper)args.get(0));
    }
}
