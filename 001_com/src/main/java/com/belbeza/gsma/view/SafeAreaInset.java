/*
 * Tracks the display-cutout safe insets of the activity window. On Android P and later, the
 * constructor reads the current insets and installs a listener that refreshes them and fires a
 * change event each time insets are applied. Below P all four values stay zero and no event is
 * sent. The getters and toMap expose the latest values.
 */
package com.belbeza.gsma.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginEvent;

import java.util.HashMap;
import java.util.Map;

public class SafeAreaInset {
    private int top;
    private int bottom;
    private int left;
    private int right;
    private final String DISPLAY_CUTOUT_CHANGE_EVENT = "com.belbeza.gsma.view.dcchange";
    private IPluginContext context;

    @TargetApi(Build.VERSION_CODES.P)
    public SafeAreaInset(IPluginContext context) {
        // TargetApi only silences lint; this runtime check keeps the cutout calls off older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.context = context;
            View rootView = this.context.getActivity().getWindow().getDecorView();

            // Reads the insets present now, so values are available before the first listener
            // callback.
            WindowInsets originalInsets = rootView.getRootWindowInsets();
            processDisplayCutoutArea(originalInsets);

            // This replaces any window-insets listener already set on the decor view.
            rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {

                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    processDisplayCutoutArea(v.getRootWindowInsets());
                    // Fired after the fields are updated, so a receiver that reads the insets sees
                    // the new values.
                    context.event(new PluginEvent(DISPLAY_CUTOUT_CHANGE_EVENT));
                    // The view's own inset handling still runs. The listener only observes them.
                    return v.onApplyWindowInsets(insets);
                }
            });
        }
    }
    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    @TargetApi(Build.VERSION_CODES.P)
    private void processDisplayCutoutArea(WindowInsets deviceDisplayCutout) {
        DisplayCutout dc = deviceDisplayCutout.getDisplayCutout();

        // A window without a cutout resets all four insets to zero, clearing any values from an
        // earlier cutout.
        if (dc == null) {
            right = 0;
            left = 0;
            bottom = 0;
            top = 0;
            return;
        }

        top = dc.getSafeInsetTop();
        bottom = dc.getSafeInsetBottom();
        left = dc.getSafeInsetLeft();
        right = dc.getSafeInsetRight();
    }

    /**
     * Builds a new map on each call, with the values as boxed Integers under lowercase keys.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("top", top);
        map.put("bottom", bottom);
        map.put("left", left);
        map.put("right", right);
        return map;
    }
}
