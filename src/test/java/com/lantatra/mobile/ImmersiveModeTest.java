/*
 * Checks that ImmersiveMode sets the hide-navigation, fullscreen and immersive-sticky flags on the
 * content view, and that onResume sets them again after they have been cleared.
 */
package com.lantatra.mobile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImmersiveModeTest {

    @Test
    public void immersiveModeHidesTheBarsAndKeepsThemHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The mask of the three flags that immersive mode must set.
        int hidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        View content = activity.findViewById(android.R.id.content);
        ImmersiveMode immersiveMode = new ImmersiveMode(activity);
        immersiveMode.initImmersiveMode();
        // Masking with hidden ignores any other visibility flags and checks only that all three
        // are set.
        assertEquals(hidden, content.getSystemUiVisibility() & hidden);
        // Leaving the activity clears the flags; onResume applies them again.
        content.setSystemUiVisibility(0);
        // Applies the flags again after the visibility was reset to 0 above.
        immersiveMode.onResume();
        assertEquals(hidden, content.getSystemUiVisibility() & hidden);
    }
}
