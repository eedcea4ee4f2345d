package com.qq.e.ads;

/**
 * Stand-in for the GDT (Tencent ads SDK) type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class LiteAbstractAD {
    private final java.util.Map extraInfo = new java.util.HashMap();

    public java.util.Map getExtraInfo() {
        return extraInfo;
    }
}
