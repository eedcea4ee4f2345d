/*
 * Adds foreground and background hooks to the platform's activity lifecycle callbacks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;

public interface ActivityListener extends Application.ActivityLifecycleCallbacks {
    void onActivityForeground(Activity activity);
    void onActivityBackground(Activity activity);
}
