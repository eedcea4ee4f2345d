package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.Placement;

import java.util.List;

final class VungleBridge$7 implements AdapterBase.Handler2 {
    private VungleBridge bridge;

    VungleBridge$7(VungleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Same Placement input as VungleBridge$1, but routed to describePlacement, not
        // readPlacement.
        String v = VungleBridge.describePlacement((Placement) paramList.get(0));
        return v;
    }
}
