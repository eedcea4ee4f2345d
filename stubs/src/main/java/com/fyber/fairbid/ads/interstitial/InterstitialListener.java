package com.fyber.fairbid.ads.interstitial;

/**
 * Stand-in for the FairBid SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public interface InterstitialListener {
}
