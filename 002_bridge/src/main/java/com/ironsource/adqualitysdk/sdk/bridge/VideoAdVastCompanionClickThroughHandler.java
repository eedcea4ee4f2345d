/*
 * Casts args[0] to a VAST Companion and returns VideoAdBridge.getCompanionClickThrough of it; the
 * invocation context and any further arguments play no part in the result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Companion;

final class VideoAdVastCompanionClickThroughHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdVastCompanionClickThroughHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getCompanionClickThrough((Companion)args.get(0));
    }
}
