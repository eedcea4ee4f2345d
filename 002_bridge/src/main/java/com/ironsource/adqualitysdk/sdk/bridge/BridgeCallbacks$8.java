package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.List;

final class BridgeCallbacks$8 implements AdapterBase.MethodHandler {
    private MintegralAdapter.BridgeCallbacks outer;
    
    BridgeCallbacks$8(final MintegralAdapter.BridgeCallbacks outer) {
        this.outer = outer;
    }
    
    @Override
    public final Object invoke(final List<Object> list, final Invocation invocation) {
        return MintegralAdapter.BridgeCallbacks.access$600((CampaignEx)list.get(0));
    }
}
