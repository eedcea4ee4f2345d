/*
 * Returns VideoAdBridge.getLink for the Ad given as the first call argument, cast without a check,
 * so a non-Ad throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class VideoAdLinkHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdLinkHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getLink((Ad)args.get(0));
    }
}
