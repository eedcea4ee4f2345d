/*
 * Posted task that re-enables the handler's AdController and then refreshes it, so refresh runs
 * after the flag is true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EnableCallback extends SafeRunnable {
    private IntentActionHandler outer;

    EnableCallback(final IntentActionHandler outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void execute() {
        outer.outer.setEnabled(true);
        outer.outer.refresh();
    }
}
