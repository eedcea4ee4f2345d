package com.lantatra.mobile;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.belbeza.gsma.MobileAdditions;

import java.util.Map;

/**
 * Applies display-cutout (notch) layout settings to the window of the Activity passed to the
 * constructor, and passes safe-area inset requests on to MobileAdditions.
 */
public class DisplayCutoutHelper {
    private MobileAdditions mobileAdditions;
    private Window window;

    public DisplayCutoutHelper(Activity activity, MobileAdditions mobileAdditions) {
        window = activity.getWindow();
        this.mobileAdditions = mobileAdditions;
    }

    public Map<String, Object> getSafeAreaInset() {
        return mobileAdditions.getSafeAreaInset();
    }

    /**
     * Below Android P the mode is ignored. The mode value goes straight into
     * layoutInDisplayCutoutMode unchecked.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public void setDisplayCutoutMode(int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = mode;
            // addFlags makes the window apply the changed attributes
            window.addFlags(0);
        }
    }
}
