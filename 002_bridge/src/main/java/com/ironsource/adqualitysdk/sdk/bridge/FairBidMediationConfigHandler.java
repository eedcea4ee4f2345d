package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.mediation.MediationManager;

import java.util.List;

final class FairBidMediationConfigHandler implements AdapterBase.CallHandler {
    private FairBidAdapter adapter;

    FairBidMediationConfigHandler(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be a MediationManager; the invocation is not forwarded to getMediationConfig.
        return FairBidAdapter.getMediationConfig((MediationManager)args.get(0));
    }
}
