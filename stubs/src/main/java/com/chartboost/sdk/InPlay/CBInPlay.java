package com.chartboost.sdk.InPlay;

/**
 * Stand-in for the Chartboost SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class CBInPlay {
    private final String location;
    private final String appName;

    public CBInPlay(String location, String appName) {
        this.location = location;
        this.appName = appName;
    }

    public String getLocation() {
        return location;
    }

    public String getAppName() {
        return appName;
    }
}
