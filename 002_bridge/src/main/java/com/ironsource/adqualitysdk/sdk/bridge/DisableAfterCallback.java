/*
 * Posted task that stops the handler's AdController, then marks it disabled, so stop runs before
 * setEnabled(false).
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DisableAfterCallback extends SafeRunnable {
    private IntentActionHandler outer;

    DisableAfterCallback(final IntentActionHandler outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void execute() {
        outer.outer.stop();
        outer.outer.setEnabled(false);
    }
}
