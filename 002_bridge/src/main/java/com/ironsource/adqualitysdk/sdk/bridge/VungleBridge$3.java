package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AppNode;

import java.util.List;

final class VungleBridge$3 implements AdapterBase.Handler2 {
    private VungleBridge bridge;

    VungleBridge$3(VungleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Index 0 must hold an AppNode; an empty list throws IndexOutOfBoundsException.
        String v = VungleBridge.readAppNode((AppNode) paramList.get(0));
        return v;
    }
}
