/*
 * Checks that DisplayCutoutHelper.setDisplayCutoutMode writes the given mode into the activity
 * window's layoutInDisplayCutoutMode attribute.
 */
package com.lantatra.mobile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayCutoutHelperTest {
    @Test
    public void cutoutModeIsSetOnTheActivitysWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int shortEdges = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // The helper is built with a null second argument; only the window attribute is checked.
        new DisplayCutoutHelper(activity, null).setDisplayCutoutMode(shortEdges);
        assertEquals(shortEdges, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }
}
