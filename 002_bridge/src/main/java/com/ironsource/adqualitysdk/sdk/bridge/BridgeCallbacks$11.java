package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.List;

final class BridgeCallbacks$11 implements AdapterBase.MethodHandler {
    private MintegralAdapter.BridgeCallbacks outer;
    
    BridgeCallbacks$11(final MintegralAdapter.BridgeCallbacks outer) {
        this.outer = outer;
    }
    
    @Override
    public final Object invoke(final List<Object> list, final Invocation invocation) {
        return MintegralAdapter.BridgeCallbacks.access$800((CampaignEx)list.get(0));
    }
}
