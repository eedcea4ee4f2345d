/*
 * Checks that an install-referrer broadcast sent to the application can be read back through
 * InstallTracker.getReferrer and is also stored under "referrer" in the "sgn_referrer" shared
 * preferences.
 */
package com.lantatra.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    @Test
    public void referrerBroadcastIsForwardedStoredAndReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        // The baseline has to be read before the broadcast, because once the broadcast has run the
        // stored value replaces "unknown".
        assertEquals("unknown", InstallTracker.getReferrer());
        // The manifest's InstallReferrerReceiver forwards to InstallTracker, named in the app's meta-data.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=test"));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // assertions read the result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=test", InstallTracker.getReferrer());
        assertEquals("utm_source=test", app.getSharedPreferences("sgn_referrer", 0).getString("referrer", null));
    }
}
