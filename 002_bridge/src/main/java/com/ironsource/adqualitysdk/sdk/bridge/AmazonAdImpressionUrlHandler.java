/*
 * Answers a script's call on the Amazon adapter with the impression URL of the ad passed in,
 * through AmazonAdapter's static getter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.List;

final class AmazonAdImpressionUrlHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonAdImpressionUrlHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Only args[0] is read and must be an ApsAd, or the cast throws ClassCastException; the
        // invocation goes unused.
        return AmazonAdapter.getImpressionUrl((ApsAd)args.get(0));
    }
}
