/*
 * Returns the ad system from an AdParams passed by the script; the AdParams cast selects
 * getAdSystem's AdParams overload rather than the VastAdSource one.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

final class VideoAdParamsAdSystemHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdParamsAdSystemHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be an AdParams; the result is returned unchanged.
        return VideoAdBridge.getAdSystem((AdParams)args.get(0));
    }
}
