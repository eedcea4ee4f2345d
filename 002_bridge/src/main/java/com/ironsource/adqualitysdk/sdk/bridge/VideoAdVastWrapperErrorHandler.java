/*
 * Returns VideoAdBridge.getError for the VAST Wrapper in args[0], unchanged; a wrong or missing
 * argument fails with ClassCastException or IndexOutOfBoundsException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

final class VideoAdVastWrapperErrorHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdVastWrapperErrorHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return VideoAdBridge.getError((Wrapper)args.get(0));
    }
}
