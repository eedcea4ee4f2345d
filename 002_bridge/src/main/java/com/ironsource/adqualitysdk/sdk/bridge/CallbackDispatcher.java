package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Runs callbacks on the main thread.
 */
final class CallbackDispatcher {
    private CallbackDispatcher() {
    }

    static void dispatch(Runnable task) {
        TaskRunner.post(task);
    }
}
