/*
 * Returns VideoAdBridge.getMetaText for two call arguments, cast in order: args[0] to Ad and
 * args[1] to String; either cast can throw ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class VideoAdMetaTextHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdMetaTextHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getMetaText((Ad)args.get(0), (String)args.get(1));
    }
}
