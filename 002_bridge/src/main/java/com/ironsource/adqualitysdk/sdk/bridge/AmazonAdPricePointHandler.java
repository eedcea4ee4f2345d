/*
 * Forwards the first call argument, cast to ApsAd, to the static AmazonAdapter.getPricePoint and
 * returns its result unchanged; the Invocation is not read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.List;

final class AmazonAdPricePointHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonAdPricePointHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return AmazonAdapter.getPricePoint((ApsAd)args.get(0));
    }
}
