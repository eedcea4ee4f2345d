/*
 * Returns the ad title from an AdParams passed by the script; the AdParams cast selects
 * getAdTitle's AdParams overload rather than the one for a VAST InLine.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class VideoAdParamsAdTitleHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdParamsAdTitleHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must be an AdParams; an empty list throws IndexOutOfBoundsException.
        return VideoAdBridge.getAdTitle((AdParams)args.get(0));
    }
}
