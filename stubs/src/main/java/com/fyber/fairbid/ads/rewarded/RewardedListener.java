package com.fyber.fairbid.ads.rewarded;

/**
 * Stand-in for the FairBid SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public interface RewardedListener {
}
