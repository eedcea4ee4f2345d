/*
 * Returns VideoAdBridge.getType for the AdData passed as the first call argument; an empty
 * argument list throws IndexOutOfBoundsException from args.get.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.AdData;

final class VideoAdDataTypeHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdDataTypeHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getType((AdData)args.get(0));
    }
}
