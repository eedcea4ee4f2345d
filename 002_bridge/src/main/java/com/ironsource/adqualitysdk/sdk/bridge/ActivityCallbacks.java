/*
 * Gives every callback of ActivityListener an empty default body. This covers the platform's seven
 * lifecycle calls plus the foreground and background calls. A listener that overrides none of them
 * still compiles and ignores every event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

/**
 * An ActivityListener whose implementations override only the calls they need.
 */
public interface ActivityCallbacks extends ActivityListener {
    @Override
    default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    default void onActivityStarted(Activity activity) {
    }

    @Override
    default void onActivityResumed(Activity activity) {
    }

    @Override
    default void onActivityPaused(Activity activity) {
    }

    @Override
    default void onActivityStopped(Activity activity) {
    }

    @Override
    default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    default void onActivityDestroyed(Activity activity) {
    }

    /**
     * This call comes from ActivityListener, not from the platform callbacks, and
     * ActivityLifecycleRegistry does not forward it.
     */
    @Override
    default void onActivityForeground(Activity activity) {
    }

    @Override
    default void onActivityBackground(Activity activity) {
    }
}
