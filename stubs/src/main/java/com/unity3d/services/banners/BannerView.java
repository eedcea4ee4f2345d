package com.unity3d.services.banners;

/**
 * Stand-in for the Unity Ads SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class BannerView {
    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;

    public BannerView(String placementId, UnityBannerSize size) {
        this.placementId = placementId;
        this.size = size;
    }

    public String getPlacementId() {
        return placementId;
    }

    public UnityBannerSize getSize() {
        return size;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);
    }
}
