package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AdPayload;

import java.util.List;

final class VungleAdMarkupHandler implements AdapterBase.CallHandler {
    private VungleBridge bridge;

    VungleAdMarkupHandler(VungleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Shares AdUnit input with VungleAdUnitIdHandler but calls getAdMarkup instead of getAdUnitId.
        return VungleBridge.getAdMarkup((AdPayload.AdUnit) args.get(0));
    }
}
