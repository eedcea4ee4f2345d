package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AdPayload;

import java.util.List;

final class VungleBridge$5 implements AdapterBase.Handler2 {
    private VungleBridge bridge;

    VungleBridge$5(VungleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Whole AdPayload at index 0; the Invocation argument is not used here.
        String v = VungleBridge.readPayload((AdPayload) paramList.get(0));
        return v;
    }
}
