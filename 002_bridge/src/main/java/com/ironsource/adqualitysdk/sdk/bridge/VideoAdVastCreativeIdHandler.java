/*
 * Returns VideoAdBridge.getId for the VAST Creative in args[0], passing the bridge's result back
 * unchanged; a non-Creative argument throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Creative;

final class VideoAdVastCreativeIdHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdVastCreativeIdHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getId((Creative)args.get(0));
    }
}
