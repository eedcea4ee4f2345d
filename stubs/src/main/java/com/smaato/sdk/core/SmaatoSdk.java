package com.smaato.sdk.core;

/**
 * Stand-in for the Smaato SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class SmaatoSdk {
}
