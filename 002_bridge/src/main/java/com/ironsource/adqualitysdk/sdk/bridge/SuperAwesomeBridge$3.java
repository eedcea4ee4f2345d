package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import tv.superawesome.lib.samodelspace.saad.SAAd;

final class SuperAwesomeBridge$3 implements AdapterBase.Handler2 {
    private SuperAwesomeBridge bridge;

    SuperAwesomeBridge$3(SuperAwesomeBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be an SAAd; an empty list throws IndexOutOfBoundsException before the call.
        return SuperAwesomeBridge.access$000((SAAd)args.get(0));
    }
}
