/*
 * Passes the records that JsBridgeLoadItemsTask read to that task's list callback, as the step
 * TaskRunner runs after loading.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class JsBridgeItemsResultTask extends SafeRunnable {
    private List results;
    private JsBridgeLoadItemsTask outer;

    JsBridgeItemsResultTask(JsBridgeLoadItemsTask outer, List list) {
        this.outer = outer;
        this.results = list;
    }

    @Override
    public final void execute() {
        this.outer.callback.onItems(this.results);
    }
}
