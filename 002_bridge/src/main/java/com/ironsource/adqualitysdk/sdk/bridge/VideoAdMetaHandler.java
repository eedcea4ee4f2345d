/*
 * Takes two call arguments, an Ad and a String, and returns VideoAdBridge.getMeta for them; fewer
 * than two arguments throws IndexOutOfBoundsException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class VideoAdMetaHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdMetaHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getMeta((Ad)args.get(0), (String)args.get(1));
    }
}
