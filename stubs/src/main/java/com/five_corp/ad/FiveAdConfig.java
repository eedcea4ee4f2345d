package com.five_corp.ad;

/**
 * Stand-in for the Five ads SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class FiveAdConfig {
    public String appId;

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
