package com.unity3d.ads;

/**
 * Stand-in for the Unity Ads SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);
}
