package com.moloco.sdk.publisher;

/**
 * Stand-in for the Moloco SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public interface BannerAdShowListener {
}
