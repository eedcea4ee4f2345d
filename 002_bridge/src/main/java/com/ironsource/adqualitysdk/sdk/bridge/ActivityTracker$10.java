package com.ironsource.adqualitysdk.sdk.bridge;

final class ActivityTracker$10 implements JsBridge.ResultCallback {
    private boolean immediate;
    final ActivityTracker tracker;

    ActivityTracker$10(ActivityTracker tracker, boolean immediate) {
        this.tracker = tracker;
        this.immediate = immediate;
    }

    @Override
    public final void onResult(int resultCode) {
        ActivityTracker.getHandler(this.tracker).removeCallbacksAndMessages((Object) null);
        long delay = ActivityTracker.isReady(this.tracker, resultCode) || this.immediate ? 0L : ActivityTracker.getRetryDelay(this.tracker);
        ActivityTracker.getHandler(this.tracker).postDelayed(new ActivityTracker$10$2(this), delay);
    }
}
