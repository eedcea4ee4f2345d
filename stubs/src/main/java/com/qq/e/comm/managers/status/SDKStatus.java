package com.qq.e.comm.managers.status;

/**
 * Stand-in for the GDT (Tencent ads SDK) type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class SDKStatus {
    /** The stand-in's own version. */
    public static String getIntegrationSDKVersion() {
        return "0";
    }
}
