package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public interface TJPlacementVideoListener {
}
