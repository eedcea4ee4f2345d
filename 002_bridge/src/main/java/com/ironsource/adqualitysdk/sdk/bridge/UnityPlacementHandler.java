/*
 * Returns the Unity Ads placement entry for the id that a script passes first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class UnityPlacementHandler implements AdapterBase.CallHandler {
    UnityPlacementHandler(UnityBridge bridge) {
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // The cast throws unless the first argument is a String or null.
        return UnityBridge.getPlacement((String) args.get(0));
    }
}
