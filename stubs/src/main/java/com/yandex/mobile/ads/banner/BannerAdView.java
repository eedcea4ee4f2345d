package com.yandex.mobile.ads.banner;

/**
 * Stand-in for the Yandex mobile ads SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class BannerAdView extends android.widget.FrameLayout {
    private BannerAdEventListener bannerAdEventListener;

    public BannerAdView(android.content.Context context) {
        super(context);
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.bannerAdEventListener = listener;
    }
}
