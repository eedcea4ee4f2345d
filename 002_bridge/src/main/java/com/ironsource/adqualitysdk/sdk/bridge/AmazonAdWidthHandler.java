/*
 * Passes the ApsAd at index 0 of the argument list to AmazonAdapter.getWidth and returns its
 * result; an element of any other type throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.List;

final class AmazonAdWidthHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonAdWidthHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return AmazonAdapter.getWidth((ApsAd)args.get(0));
    }
}
