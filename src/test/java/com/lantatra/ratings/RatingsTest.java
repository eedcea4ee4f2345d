package com.lantatra.ratings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.adobe.air.AndroidActivityWrapper;
import com.mivofen.ane.As3Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RatingsTest {
    private As3Player as3;
    private Ratings ratings;

    @Before
    public void setUp() throws Exception {
        as3 = new As3Player();
        ratings = as3.start(new Ratings());
        as3.call(ratings, "setAppiraterEnabled", true);
    }

    private Intent nextPopup() {
        Intent popup = shadowOf(as3.host).getNextStartedActivity();
        return (popup != null && popup.getComponent().getClassName().equals(PopupActivity.class.getName())) ? popup : null;
    }

    /** Shows the popup as Android does, presses a button and hands the answer back as the AIR activity does. */
    private void answer(Intent popup, int button) {
        Activity activity = Robolectric.buildActivity(PopupActivity.class, popup).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        As3Player.idle();
        AndroidActivityWrapper.GetAndroidActivityWrapper().dispatchActivityResult(1, shadowOf(activity).getResultCode(),
                shadowOf(activity).getResultIntent());
        As3Player.idle();
    }

    @Test
    public void promptsOnceLaunchesAndSignificantEventsReachTheirCounts() {
        as3.call(ratings, "userDidSignificantEvent");
        as3.call(ratings, "userDidSignificantEvent");
        as3.call(ratings, "resetSignificantEvents");
        for (int launch = 0; launch < 3; launch++) {
            as3.call(ratings, "_onDeactivate");
            as3.call(ratings, "_onActivate");
        }
        as3.call(ratings, "userDidSignificantEvent");
        assertNull("one event after the reset is below RTSigEventsUntilPrompt", nextPopup());
        as3.call(ratings, "_onActivate");
        assertNull("an activate without a deactivate is no launch", nextPopup());
        as3.call(ratings, "userDidSignificantEvent");
        assertEquals("Plug-in Host", nextPopup().getStringExtra("title"));
    }

    @Test
    public void popupAnswersReachAs3() {
        as3.call(ratings, "setCustomRateText", "Rate %APP_NAME% now");
        assertEquals("Rate %APP_NAME% now", as3.call(ratings, "getCustomRateText").toString().replace("\"", ""));
        as3.call(ratings, "showRatePopup");
        Intent popup = nextPopup();
        assertEquals("Rate Plug-in Host now", popup.getStringExtra("message"));
        answer(popup, AlertDialog.BUTTON_NEUTRAL);
        as3.call(ratings, "showRatePopup");
        answer(nextPopup(), AlertDialog.BUTTON_POSITIVE);
        as3.call(ratings, "showRatePopup");
        assertNull("no prompt once rated", nextPopup());
        assertTrue(as3.log.contains("RATE_STATUS:kEventDidOptToRemindLater"));
        assertTrue(as3.log.contains("RATE_STATUS:kEventDidOptToRate"));
    }

    @Test
    public void declineEndsPromptsAndDisablingStopsThem() {
        as3.call(ratings, "showRatePopup");
        answer(nextPopup(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(as3.log.contains("RATE_STATUS:kEventDidDeclineToRate"));
        as3.call(ratings, "showRatePopup");
        assertNull(nextPopup());
        as3.call(ratings, "setAppiraterEnabled", false);
        assertEquals("false", as3.call(ratings, "isAppiraterEnabled").toString());
    }

    @Test
    public void storeEntryPointsOpenTheMarketUrl() {
        for (String function : new String[] { "rateApp", "rateAppInStore", "rateAppWriteReview" }) {
            as3.call(ratings, function);
            Intent store = shadowOf(as3.host).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.mivofen.ane.app", store.getDataString());
        }
        as3.call(ratings, "showRatePopup");
        assertNull(nextPopup());
    }

    @Test
    public void inAppReviewRunsWhereThePlayStoreIsAndFailsElsewhere() {
        as3.call(ratings, "rateAppInGame");
        assertTrue(logged("ANE", "rateAppInGame failed"));
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(as3.host.getPackageManager()).installPackage(store);
        as3.call(ratings, "rateAppInGame");
        assertTrue(logged("ReviewManager", "review flow launched"));
        assertFalse(logged("ANE", "Calling Ratings.rateAppInGame"));
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }
}
