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
}
