package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AdPayload;

import java.util.List;

final class VungleAdUnitIdHandler implements AdapterBase.CallHandler {
    private VungleBridge bridge;

    VungleAdUnitIdHandler(VungleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Takes the same AdUnit type as VungleAdMarkupHandler but reads via getAdUnitId.
        return VungleBridge.getAdUnitId((AdPayload.AdUnit) args.get(0));
    }
}
