package com.qq.e.ads.rewardvideo;

/**
 * Stand-in for the GDT (Tencent ads SDK) type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class RewardVideoAD extends com.qq.e.ads.LiteAbstractAD {
    private final int rewardAdType;
    private final java.util.Map<String, String> exts = new java.util.HashMap<>();

    public RewardVideoAD(int rewardAdType) {
        this.rewardAdType = rewardAdType;
    }

    public int getRewardAdType() {
        return rewardAdType;
    }

    public java.util.Map<String, String> getExts() {
        return exts;
    }

    public static class ADListenerAdapter {
    }
}
