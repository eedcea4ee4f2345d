package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class JsBridge$3$1 extends SafeRunnable {
    private List val$results;
    private JsBridge$3 outer;

    JsBridge$3$1(JsBridge$3 outer, List list) {
        this.outer = outer;
        this.val$results = list;
    }

    @Override
    public final void execute() {
        this.outer.val$callback.onItems(this.val$results);
    }
}
