/*
 * Posted task that disables the handler's AdController first, then stops it, the opposite order to
 * DisableAfterCallback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DisableCallback extends SafeRunnable {
    private IntentActionHandler outer;

    DisableCallback(final IntentActionHandler outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void execute() {
        outer.outer.setEnabled(false);
        outer.outer.stop();
    }
}
