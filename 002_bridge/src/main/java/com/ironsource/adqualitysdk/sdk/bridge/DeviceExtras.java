package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Facts about the device: here, whether a point lies on the screen.
 */
public final class DeviceExtras {
    private DeviceExtras() {
    }

    public static boolean contains(int x, int y) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return x >= 0 && y >= 0 && x <= metrics.widthPixels && y <= metrics.heightPixels;
    }
}
