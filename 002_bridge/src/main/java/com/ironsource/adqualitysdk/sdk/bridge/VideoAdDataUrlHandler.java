/*
 * Hands the first call argument, cast to AdData, to VideoAdBridge.getUrl and returns that result;
 * extra arguments in the list are ignored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.AdData;

final class VideoAdDataUrlHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdDataUrlHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getUrl((AdData)args.get(0));
    }
}
