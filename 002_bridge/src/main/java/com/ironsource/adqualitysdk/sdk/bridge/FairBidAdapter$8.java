package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.mediation.MediationManager;

import java.util.List;

final class FairBidAdapter$8 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$8(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be a MediationManager; the invocation is not forwarded to call1600.
        return FairBidAdapter.call1600((MediationManager)args.get(0));
    }
}
