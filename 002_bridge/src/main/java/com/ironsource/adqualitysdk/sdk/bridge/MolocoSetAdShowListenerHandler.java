/*
 * Forwards an intercepted show-listener assignment on a Moloco Banner to BannerBridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;

import java.util.List;

final class MolocoSetAdShowListenerHandler implements AdapterBase.CallHandler {
    private BannerBridge bridge;

    MolocoSetAdShowListenerHandler(BannerBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must hold the Banner and index 1 the BannerAdShowListener; a shorter list or
        // other types makes the cast or lookup throw.
        BannerBridge.setAdShowListener((Banner)args.get(0), (BannerAdShowListener)args.get(1));
        return null;
    }
}
