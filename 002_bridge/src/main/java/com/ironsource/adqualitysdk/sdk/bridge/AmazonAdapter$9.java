package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;

final class AmazonAdapter$9 implements AdapterBase.Handler2 {
    private AmazonAdapter adapter;

    AmazonAdapter$9(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // The raw HashMap cast is unchecked; the adapter and invocation are forwarded too.
        return AmazonAdapter.call1400(this.adapter, (HashMap)args.get(0), invocation);
    }
}
