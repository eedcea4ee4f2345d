package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A task that FrameScheduler runs once each frame while it is registered.
 */
public abstract class BridgeValue {
    public abstract void run();
}
