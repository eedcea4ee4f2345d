/*
 * Answers a handler call with the reference id VungleBridge.getPlacementReferenceId returns for
 * the Placement given as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.Placement;

import java.util.List;

final class VunglePlacementReferenceIdHandler implements AdapterBase.CallHandler {
    private VungleBridge bridge;

    VunglePlacementReferenceIdHandler(VungleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Arguments after the first are ignored.
        return VungleBridge.getPlacementReferenceId((Placement) args.get(0));
    }
}
