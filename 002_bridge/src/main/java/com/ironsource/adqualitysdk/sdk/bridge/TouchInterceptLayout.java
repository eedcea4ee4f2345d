/*
 * RelativeLayout that reports every touch it sees to its TouchTracker, then leaves the
 * interception decision to the normal RelativeLayout behavior.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchInterceptLayout extends RelativeLayout {
    private TouchTracker outer;

    TouchInterceptLayout(TouchTracker tracker, Context context) {
        super(context);
        this.outer = tracker;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        this.outer.dispatchTouch(event);
        return super.onInterceptTouchEvent(event);
    }
}
