package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class SuperAwesomeBridge$5 implements AdapterBase.Handler2 {
    private SuperAwesomeBridge bridge;

    SuperAwesomeBridge$5(SuperAwesomeBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Reads nothing from args, so an empty list is accepted here.
        return SuperAwesomeBridge.access$100();
    }
}
