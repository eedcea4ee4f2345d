/*
 * Returns VideoAdBridge.getVast for the Ad in args[0]; only the first list element is read, and
 * its cast decides whether the call proceeds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class VideoAdVastHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdVastHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getVast((Ad)args.get(0));
    }
}
