/*
 * Forwards an intercepted listener assignment on a SuperAwesome banner to SuperAwesomeBridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import tv.superawesome.sdk.publisher.SABannerAd;
import tv.superawesome.sdk.publisher.SAInterface;

final class SuperAwesomeSetBannerListenerHandler implements AdapterBase.CallHandler {
    private SuperAwesomeBridge bridge;

    SuperAwesomeSetBannerListenerHandler(SuperAwesomeBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must hold the SABannerAd and index 1 the SAInterface listener; a shorter list or
        // other types makes the call throw.
        SuperAwesomeBridge.setBannerListener((SABannerAd)args.get(0), (SAInterface)args.get(1));
        return null;
    }
}
