package com.fyber.ads.ofw;

/**
 * Stand-in for the FairBid offer wall SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class OfferWallActivity extends android.app.Activity {
}
