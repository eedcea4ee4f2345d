/*
 * Returns the duration of an AdParams passed by the script through VideoAdBridge.getDuration, as
 * the boxed value the SDK gives, with no conversion or check.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class VideoAdParamsDurationHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdParamsDurationHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must hold an AdParams; an empty list throws IndexOutOfBoundsException.
        return VideoAdBridge.getDuration((AdParams)args.get(0));
    }
}
