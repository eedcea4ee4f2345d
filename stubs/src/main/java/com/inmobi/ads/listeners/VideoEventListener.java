package com.inmobi.ads.listeners;

/**
 * Stand-in for the InMobi SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public interface VideoEventListener {
}
