package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AdPayload;

import java.util.List;

final class VungleBridge$10 implements AdapterBase.Handler2 {
    private VungleBridge bridge;

    VungleBridge$10(VungleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Shares AdUnit input with VungleBridge$4 but calls describeAdUnit instead of readAdUnit.
        String v = VungleBridge.describeAdUnit((AdPayload.AdUnit) paramList.get(0));
        return v;
    }
}
