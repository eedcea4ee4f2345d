package com.unity3d.services.banners;

/**
 * Stand-in for the Unity Ads SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class UnityBannerSize {
    private final int width;
    private final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
