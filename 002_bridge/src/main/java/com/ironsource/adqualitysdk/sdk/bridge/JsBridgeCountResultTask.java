/*
 * Hands a count from JsBridgeFetchCountTask to that task's result callback once TaskRunner runs
 * it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class JsBridgeCountResultTask extends SafeRunnable {
    private int count;
    private JsBridgeFetchCountTask outer;

    JsBridgeCountResultTask(JsBridgeFetchCountTask outer, int count) {
        this.outer = outer;
        this.count = count;
    }

    @Override
    public final void execute() {
        outer.callback.onResult(count);
    }
}
