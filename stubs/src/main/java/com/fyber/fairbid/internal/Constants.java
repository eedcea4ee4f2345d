package com.fyber.fairbid.internal;

/**
 * Stand-in for the FairBid SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class Constants {
    public enum AdType {
        BANNER, INTERSTITIAL, REWARDED
    }
}
