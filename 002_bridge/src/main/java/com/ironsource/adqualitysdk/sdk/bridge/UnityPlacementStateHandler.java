/*
 * Returns the Unity Ads state of the placement whose id a script passes first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class UnityPlacementStateHandler implements AdapterBase.CallHandler {
    UnityPlacementStateHandler(UnityBridge bridge) {
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // The cast throws unless the first argument is a String or null.
        return UnityBridge.getPlacementState((String) args.get(0));
    }
}
