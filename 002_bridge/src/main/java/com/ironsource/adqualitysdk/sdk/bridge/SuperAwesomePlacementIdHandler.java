/*
 * Answers an intercepted call with the placement id that SuperAwesomeBridge reads from the SAAd
 * passed as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import tv.superawesome.lib.samodelspace.saad.SAAd;

final class SuperAwesomePlacementIdHandler implements AdapterBase.CallHandler {
    private SuperAwesomeBridge bridge;

    SuperAwesomePlacementIdHandler(SuperAwesomeBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return SuperAwesomeBridge.getPlacementId((SAAd)args.get(0));
    }
}
