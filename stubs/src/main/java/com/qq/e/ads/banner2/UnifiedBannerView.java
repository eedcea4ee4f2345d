package com.qq.e.ads.banner2;

/**
 * Stand-in for the GDT (Tencent ads SDK) type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class UnifiedBannerView extends android.widget.FrameLayout {
    public UnifiedBannerView(android.content.Context context) {
        super(context);
    }
}
