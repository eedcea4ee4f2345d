// Stand-in for the TapResearch SDK's reward (an outside survey service that can't be had here).
package com.tapr.sdk;

public class TRReward {
    private final String placementIdentifier;
    private final int rewardAmount;

    public TRReward(String placementIdentifier, int rewardAmount) {
        this.placementIdentifier = placementIdentifier;
        this.rewardAmount = rewardAmount;
    }
}
