package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AdPayload;

import java.util.List;

final class VungleBridge$4 implements AdapterBase.Handler2 {
    private VungleBridge bridge;

    VungleBridge$4(VungleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Takes the same AdUnit type as VungleBridge$10 but reads via readAdUnit.
        String v = VungleBridge.readAdUnit((AdPayload.AdUnit) paramList.get(0));
        return v;
    }
}
