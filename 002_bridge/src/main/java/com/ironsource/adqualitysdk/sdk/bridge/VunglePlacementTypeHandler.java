/*
 * Adapter call handler that returns a Vungle Placement's type string through
 * VungleBridge.getPlacementType.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.Placement;

import java.util.List;

final class VunglePlacementTypeHandler implements AdapterBase.CallHandler {
    private VungleBridge bridge;

    VunglePlacementTypeHandler(VungleBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * A null element passes the cast and then throws NullPointerException inside getPlacementType,
     * which calls placement.getType().
     */
    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Same Placement input as VunglePlacementReferenceIdHandler, but routed to getPlacementType, not
        // getPlacementReferenceId.
        return VungleBridge.getPlacementType((Placement) args.get(0));
    }
}
