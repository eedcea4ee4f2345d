/*
 * Casts args[0] to the VAST InLine type and returns VideoAdBridge.getAdTitle of it unchanged;
 * later list entries and the invocation are not read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.InLine;

final class VideoAdVastAdTitleHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdVastAdTitleHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getAdTitle((InLine)args.get(0));
    }
}
