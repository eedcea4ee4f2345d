package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * Told by ViewTracker when a window's root view appears or goes away.
 */
public interface ViewListener {
    void onViewAdded(View view);

    void onViewRemoved(View view);
}
