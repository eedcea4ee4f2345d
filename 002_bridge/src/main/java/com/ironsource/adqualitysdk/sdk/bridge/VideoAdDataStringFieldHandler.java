/*
 * Reads one named string field of a HyBid AdData for the script, casting the two script arguments
 * and forwarding them to VideoAdBridge.getStringField, whose result is returned unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.models.AdData;

final class VideoAdDataStringFieldHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdDataStringFieldHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Needs an AdData at index 0 and a String at index 1.
        return VideoAdBridge.getStringField((AdData)args.get(0), (String)args.get(1));
    }
}
