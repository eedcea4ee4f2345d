package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * One network's loader kept by LoaderRegistry: busy while it loads, then holds its result.
 */
final class Loader {
    private final String name;
    private boolean busy;
    private String result;

    Loader(String name) {
        this.name = name;
    }

    final synchronized boolean isBusy() {
        return busy;
    }

    final synchronized String getResult() {
        return result;
    }

    final synchronized void start() {
        busy = true;
    }

    final synchronized void finish(String result) {
        this.result = result;
        busy = false;
    }

    final String getName() {
        return name;
    }

    /** The loader's start-up is done, in the given state: it holds that state as its result. */
    final void request(Request state) {
        finish(String.valueOf(state));
    }

    /** The loader's start-up ended with the given result, which it holds. */
    final void load(Callback result) {
        finish(String.valueOf(result));
    }

    /** The loader's start-up ended with the session: it holds the session's value. */
    final void load(Session session) {
        finish(session.getValue());
    }

    /** A state that ends a loader's start-up (AdapterStatus.InitState). */
    interface Request {
    }

    /** A result that ends a loader's start-up (AdapterStatus.Result). */
    interface Callback {
    }
}
