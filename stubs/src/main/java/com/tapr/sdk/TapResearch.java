// Stand-in for the TapResearch SDK (an outside survey service that can't be had here): takes its
// settings, which nothing reads, and reports each placement ready on the main thread, with no survey behind it.
package com.tapr.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class TapResearch {
    private static TapResearch instance;

    public static void configure(String apiToken, Activity activity) {
        instance = new TapResearch();
    }

    public static TapResearch getInstance() {
        return instance;
    }

    public void setRewardListener(RewardListener listener) { }
    public void setUniqueUserIdentifier(String id) { }
    public void setActionBarText(String text) { }
    public void setActionBarColor(int color) { }
    public void setActionBarTextColor(int color) { }

    public void initPlacement(final String placementIdentifier, final PlacementListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPlacementReady(new TRPlacement(placementIdentifier, false)));
    }
}
