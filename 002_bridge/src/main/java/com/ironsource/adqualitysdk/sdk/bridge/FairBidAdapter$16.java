package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.List;

final class FairBidAdapter$16 implements AdapterBase.Handler2 {
    private FairBidAdapter adapter;

    FairBidAdapter$16(FairBidAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Only index 0 is read as ImpressionData; extra arguments in the list are ignored.
        return FairBidAdapter.call300((ImpressionData)args.get(0));
    }
}
