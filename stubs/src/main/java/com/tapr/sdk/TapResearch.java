// Stand-in for the TapResearch SDK (an outside survey service that can't be had here): keeps its
// settings, and reports each placement ready on the main thread, with no survey behind it.
package com.tapr.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class TapResearch {
    private static TapResearch instance;
    private final String apiToken;
    private RewardListener rewardListener;
    private String userIdentifier, actionBarText;
    private int actionBarColor, actionBarTextColor;

    private TapResearch(String apiToken) {
        this.apiToken = apiToken;
    }

    public static void configure(String apiToken, Activity activity) {
        instance = new TapResearch(apiToken);
    }

    public static TapResearch getInstance() {
        return instance;
    }

    public void setRewardListener(RewardListener listener) { rewardListener = listener; }
    public void setUniqueUserIdentifier(String id) { userIdentifier = id; }
    public void setActionBarText(String text) { actionBarText = text; }
    public void setActionBarColor(int color) { actionBarColor = color; }
    public void setActionBarTextColor(int color) { actionBarTextColor = color; }

    public void initPlacement(final String placementIdentifier, final PlacementListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPlacementReady(new TRPlacement(placementIdentifier, false)));
    }
}
