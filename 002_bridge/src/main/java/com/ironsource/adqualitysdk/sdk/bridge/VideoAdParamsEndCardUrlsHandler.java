package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class VideoAdParamsEndCardUrlsHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdParamsEndCardUrlsHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be an AdParams; whatever getEndCardUrlList returns goes back unchanged.
        return VideoAdBridge.getEndCardUrlList((AdParams)args.get(0));
    }
}
