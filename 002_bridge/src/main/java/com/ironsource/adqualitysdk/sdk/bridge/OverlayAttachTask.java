/*
 * When run, adds the overlay to the layout at full width and height, then registers the layout
 * change listener. The overlay, layout and listener are supplied by whoever creates the task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Adds TouchTracker's transparent overlay over a window's layout, on the main thread.
 */
final class OverlayAttachTask extends SafeRunnable {
    private final ViewGroup layout;
    private final RelativeLayout overlay;
    private final View.OnLayoutChangeListener listener;

    OverlayAttachTask(ViewGroup layout, RelativeLayout overlay, View.OnLayoutChangeListener listener) {
        this.layout = layout;
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        // MATCH_PARENT in both directions makes the overlay cover the layout's whole area.
        layout.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Removing the listener before adding it means it stays registered only once, even if this
        // task runs again for the same layout and listener.
        layout.removeOnLayoutChangeListener(listener);
        layout.addOnLayoutChangeListener(listener);
    }
}
