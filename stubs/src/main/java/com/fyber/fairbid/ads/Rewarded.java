package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

/**
 * Stand-in for the FairBid SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public final class Rewarded {
    private static RewardedListener listener;

    private Rewarded() {
    }

    public static void setRewardedListener(RewardedListener rewardedListener) {
        listener = rewardedListener;
    }
}
