/*
 * Returns the impression id of the HyBid Ad that the script passes first, via
 * VideoAdBridge.getImpressionId; the invocation and any further arguments are never read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class VideoAdImpressionIdHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdImpressionIdHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Reads args[0] as Ad; an empty list throws IndexOutOfBoundsException.
        return VideoAdBridge.getImpressionId((Ad)args.get(0));
    }
}
