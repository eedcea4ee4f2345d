package com.vungle.ads.internal.model;

/**
 * Stand-in for the Vungle SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class AppNode {
    private final String bundle;

    public AppNode(String bundle) {
        this.bundle = bundle;
    }

    public String getBundle() {
        return bundle;
    }
}
