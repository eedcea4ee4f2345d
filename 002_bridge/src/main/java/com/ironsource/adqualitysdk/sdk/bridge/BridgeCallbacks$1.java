package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

import java.util.List;

final class BridgeCallbacks$1 implements AdapterBase.MethodHandler {
    private MintegralAdapter.BridgeCallbacks outer;
    
    BridgeCallbacks$1(final MintegralAdapter.BridgeCallbacks outer) {
        this.outer = outer;
    }
    
    @Override
    public final Object invoke(final List<Object> list, final Invocation invocation) {
        return MintegralAdapter.BridgeCallbacks.access$100((MTGRewardVideoActivity)list.get(0));
    }
}
