/*
 * Destroys the banner a script passes as its first argument, then returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class UnityDestroyBannerHandler implements AdapterBase.CallHandler {
    UnityDestroyBannerHandler(UnityBridge bridge) {
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Throws when args is empty or its first item is not a BannerView.
        UnityBridge.destroyBanner(args.get(0));
        return null;
    }
}
