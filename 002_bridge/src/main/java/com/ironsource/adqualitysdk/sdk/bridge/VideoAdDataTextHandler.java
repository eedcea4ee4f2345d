/*
 * Casts the first call argument to AdData and returns VideoAdBridge.getText of it; a wrong type
 * fails with ClassCastException before the bridge runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.AdData;

final class VideoAdDataTextHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdDataTextHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getText((AdData)args.get(0));
    }
}
