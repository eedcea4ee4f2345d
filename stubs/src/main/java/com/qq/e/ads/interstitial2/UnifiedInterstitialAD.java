package com.qq.e.ads.interstitial2;

/**
 * Stand-in for the GDT (Tencent ads SDK) type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class UnifiedInterstitialAD extends com.qq.e.ads.LiteAbstractAD {
    private final java.util.Map ext = new java.util.HashMap();

    public java.util.Map getExt() {
        return ext;
    }
}
