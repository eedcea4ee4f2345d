package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class VideoAdParamsSkipTimeHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdParamsSkipTimeHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Reads args[0] as AdParams; a different type throws ClassCastException here, before
        // getSkipTime runs.
        return VideoAdBridge.getSkipTime((AdParams)args.get(0));
    }
}
