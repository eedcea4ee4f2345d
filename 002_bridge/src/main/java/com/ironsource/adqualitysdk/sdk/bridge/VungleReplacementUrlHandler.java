/*
 * Adapter call handler that returns the URL of a Vungle cacheable replacement via
 * VungleBridge.getReplacementUrl.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AdPayload;

import java.util.List;

final class VungleReplacementUrlHandler implements AdapterBase.CallHandler {
    private VungleBridge bridge;

    VungleReplacementUrlHandler(VungleBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * A null element is not rejected here; getReplacementUrl then throws NullPointerException on
     * replacement.getUrl().
     */
    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must be an AdPayload.CacheableReplacement; other types throw ClassCastException
        // here.
        return VungleBridge.getReplacementUrl((AdPayload.CacheableReplacement) args.get(0));
    }
}
