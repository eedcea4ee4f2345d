package com.chartboost.sdk;

/**
 * Stand-in for the Chartboost SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call; an interface here, so that a listener can be wrapped.
 */
public interface ChartboostDelegate {
    void didCacheInterstitial(String location);
}
