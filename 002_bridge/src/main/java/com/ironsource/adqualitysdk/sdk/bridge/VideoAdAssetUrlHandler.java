/*
 * Passes a script's call to VideoAdBridge.getAssetUrl, with an Ad first and a String key second,
 * and returns the result as is.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class VideoAdAssetUrlHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdAssetUrlHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Fewer than two arguments throw IndexOutOfBoundsException, and a first item that is not
        // an Ad, or a second that is not a String, fails on its cast.
        return VideoAdBridge.getAssetUrl((Ad)args.get(0), (String)args.get(1));
    }
}
