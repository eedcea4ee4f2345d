/*
 * Installs a listener through VideoAdBridge.setAdListener, reading args[0] as VideoAd and args[1]
 * as VideoAdListener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;

final class VideoAdSetListenerHandler implements AdapterBase.CallHandler {
    private VideoAdBridge bridge;

    VideoAdSetListenerHandler(VideoAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        VideoAdBridge.setAdListener((VideoAd)args.get(0), (VideoAdListener)args.get(1));
        // The setter yields no value, so the script call always answers null.
        return null;
    }
}
