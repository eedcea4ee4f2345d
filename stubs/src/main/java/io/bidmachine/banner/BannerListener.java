package io.bidmachine.banner;

/**
 * Stand-in for the BidMachine SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public interface BannerListener {
}
