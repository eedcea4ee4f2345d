/*
 * Casts args[0] to VPAID CreativeParams and returns VideoAdBridge.getAdParameters of it unchanged;
 * the cast throws ClassCastException on any other argument type.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

final class VideoAdVpaidAdParametersHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdVpaidAdParametersHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getAdParameters((CreativeParams)args.get(0));
    }
}
