/*
 * Passes the adapter, the HashMap at index 0 and the Invocation to AmazonAdapter.wrapListenerMap;
 * the raw HashMap cast checks only the map type, not its entries.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;

final class AmazonWrapListenerMapHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonWrapListenerMapHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return AmazonAdapter.wrapListenerMap(this.adapter, (HashMap)args.get(0), invocation);
    }
}
