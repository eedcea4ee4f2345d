package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AdPayload;

import java.util.List;

final class VungleBridge$2 implements AdapterBase.Handler2 {
    private VungleBridge bridge;

    VungleBridge$2(VungleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Index 0 must be an AdPayload.CacheableReplacement; other types throw ClassCastException
        // here.
        String v = VungleBridge.readReplacement((AdPayload.CacheableReplacement) paramList.get(0));
        return v;
    }
}
