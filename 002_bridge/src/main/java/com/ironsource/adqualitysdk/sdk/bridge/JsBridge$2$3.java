package com.ironsource.adqualitysdk.sdk.bridge;

final class JsBridge$2$3 extends SafeRunnable {
    private int val$count;
    private JsBridge$2 outer;

    JsBridge$2$3(JsBridge$2 outer, int count) {
        this.outer = outer;
        this.val$count = count;
    }

    @Override
    public final void execute() {
        outer.val$callback.onResult(val$count);
    }
}
