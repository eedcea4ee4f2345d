/*
 * Adapter call handler that reads the creative type of a VAST StaticResource through
 * VideoAdBridge.getCreativeType and returns it unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;

final class VideoAdVastResourceCreativeTypeHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdVastResourceCreativeTypeHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Changes no state, so repeated calls with the same resource go straight to the bridge each
     * time.
     */
    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be a StaticResource; other list elements are never read.
        return VideoAdBridge.getCreativeType((StaticResource)args.get(0));
    }
}
