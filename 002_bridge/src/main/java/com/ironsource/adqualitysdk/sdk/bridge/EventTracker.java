package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;

/**
 * Remembers the last lifecycle event of the session and when it came.
 */
final class EventTracker {
    private String lastEvent;
    private long lastEventTime;

    final synchronized void onEvent(String name) {
        lastEvent = name;
        lastEventTime = SystemClock.elapsedRealtime();
    }
}
