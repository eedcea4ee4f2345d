package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.List;

final class AmazonAdSlotUuidHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonAdSlotUuidHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // The invocation is ignored; only the ApsAd at index 0 reaches getSlotUuid.
        return AmazonAdapter.getSlotUuid((ApsAd)args.get(0));
    }
}
