package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.MediaFile;

final class VideoAdVastMediaFileUrlHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdVastMediaFileUrlHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Reads args[0] as MediaFile; whatever getUrl returns is passed back unchanged.
        return VideoAdBridge.getUrl((MediaFile)args.get(0));
    }
}
