package com.fyber.inneractive.sdk.external;

/**
 * Stand-in for the Inneractive (FairBid marketplace) SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class InneractiveAdManager {
}
