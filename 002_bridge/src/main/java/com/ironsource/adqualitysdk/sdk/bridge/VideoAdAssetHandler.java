/*
 * Passes a script's call to VideoAdBridge.getAsset, with the network's Ad model first and a String
 * key second, and returns its result unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.Ad;

final class VideoAdAssetHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdAssetHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Needs at least two arguments, and a wrong type in either position throws
        // ClassCastException before getAsset runs.
        return VideoAdBridge.getAsset((Ad)args.get(0), (String)args.get(1));
    }
}
