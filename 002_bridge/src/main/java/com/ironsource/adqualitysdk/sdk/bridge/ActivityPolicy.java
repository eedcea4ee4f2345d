package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * How TouchTracker hooks a window: a window with no activity gets a transparent overlay,
 * an activity's views get their touch listeners wrapped.
 */
public final class ActivityPolicy {
    private static final ActivityPolicy INSTANCE = new ActivityPolicy();

    public static ActivityPolicy getInstance() {
        return INSTANCE;
    }

    public boolean isBlocked(Activity activity) {
        return activity == null;
    }

    public boolean isAllowed(Activity activity) {
        return activity != null && !activity.isFinishing();
    }
}
