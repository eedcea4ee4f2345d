package com.mintegral.msdk.reward.player;

/**
 * Stand-in for the Mintegral SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class MTGRewardVideoActivity extends android.app.Activity {
    /** The ad unit the activity shows, as its starting intent gives it. */
    public String getUnitId() {
        return getIntent().getStringExtra("unitId");
    }
}
