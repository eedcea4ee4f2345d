package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.Placement;

import java.util.List;

final class VungleBridge$1 implements AdapterBase.Handler2 {
    private VungleBridge bridge;

    VungleBridge$1(VungleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Index 0 must be a Vungle Placement; the String result is returned unchanged.
        String v = VungleBridge.readPlacement((Placement) paramList.get(0));
        return v;
    }
}
