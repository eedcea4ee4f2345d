package com.inmobi.ads.rendering;

/**
 * Stand-in for the InMobi SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class InMobiAdActivity extends android.app.Activity {
}
