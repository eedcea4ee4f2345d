/*
 * Returns a reward video activity's unit id to the script: invoke casts argument 0 to
 * MTGRewardVideoActivity, so an empty list or any other object type throws.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

import java.util.List;

final class MintegralUnitIdHandler implements AdapterBase.MethodHandler {
    private MintegralAdapter.BridgeCallbacks outer;
    
    MintegralUnitIdHandler(final MintegralAdapter.BridgeCallbacks outer) {
        this.outer = outer;
    }
    
    @Override
    public final Object invoke(final List<Object> list, final Invocation invocation) {
        return MintegralAdapter.BridgeCallbacks.getUnitId((MTGRewardVideoActivity)list.get(0));
    }
}
