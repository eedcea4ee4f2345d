package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Where the SDK's ad scripts would hand their ad events, over the ad registry; no code of the project
 * hands it one (see the README).
 */
public final class AdEventForwarder {
    private final AdEventDispatcher dispatcher;

    public AdEventForwarder(AdEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
