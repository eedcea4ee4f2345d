package com.qq.e.comm.managers;

/**
 * Stand-in for the GDT (Tencent ads SDK) type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class GDTAdSdk {
    private static IGDTAdManager manager;

    /** Called as the SDK spells it. */
    public static IGDTAdManager getGDTAdManger() {
        return manager;
    }
}
