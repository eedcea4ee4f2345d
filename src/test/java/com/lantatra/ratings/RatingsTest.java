/*
 * Exercises the Ratings context through ActionScriptSide the way AS3 would call it. The rate popup
 * is detected as a started PopupActivity. An answer is fed back by building that activity,
 * clicking a dialog button and dispatching the activity's result through AndroidActivityWrapper.
 * The tests cover when the prompt appears after launches and significant events, and how each
 * answer reaches AS3 as a RATE_STATUS event and affects later prompts. They also cover the store
 * URL the rate functions open, and the in-app review path with and without com.android.vending
 * installed.
 */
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
import com.adobe.fre.FREObject;
import com.mivofen.ane.Extension;

import examples.ActionScriptSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RatingsTest {
    private ActionScriptSide as3;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // With a null output stream, calls are recorded only in as3.lines and not printed.
        as3 = ActionScriptSide.start(Extension.class.getName(), Ratings.class.getName(), null);
        host = as3.context.getActivity();
        // Every test starts with the rater enabled, so whether a prompt appears depends only on
        // the counts and the answers given.
        call("setAppiraterEnabled", true);
    }

    /**
     * Converts each plain Java value with fromJson, so a String becomes an AS3 string and true
     * becomes a boolean. It then calls the function by name; ActionScriptSide.call also idles the
     * main looper.
     */
    private FREObject call(String function, Object... args) throws Exception {
        FREObject[] flash = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            flash[i] = as3.fromJson(args[i]);
        }
        return as3.call(function, flash);
    }

    /**
     * Takes the host's next started activity and returns it only if it is PopupActivity. Any other
     * started activity is still consumed, and null is returned.
     */
    private Intent nextPopup() {
        Intent popup = shadowOf(host).getNextStartedActivity();
        return (popup != null && popup.getComponent().getClassName().equals(PopupActivity.class.getName())) ? popup : null;
    }

    /** Shows the popup as Android does, presses a button and hands the answer back as the AIR activity does. */
    private void answer(Intent popup, int button) {
        // The popup is built from the intent AS3 caused to be started, so its dialog shows the
        // title and message that intent carries.
        Activity activity = Robolectric.buildActivity(PopupActivity.class, popup).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Runs whatever the click posted to the main looper before the activity's result code and
        // intent are read.
        as3.idle();
        // The result goes through the same AndroidActivityWrapper dispatch that
        // ActionScriptSide.AirActivity uses, so Ratings receives it as it would from the AIR
        // activity.
        AndroidActivityWrapper.GetAndroidActivityWrapper().dispatchActivityResult(1, shadowOf(activity).getResultCode(),
                shadowOf(activity).getResultIntent());
        as3.idle();
    }

    @Test
    public void promptsOnceLaunchesAndSignificantEventsReachTheirCounts() throws Exception {
        call("userDidSignificantEvent");
        call("userDidSignificantEvent");
        // The reset drops the two events counted just before it, so only events after the reset
        // count toward the prompt.
        call("resetSignificantEvents");
        // Each deactivate followed by an activate counts as one launch, so this loop makes three
        // launches.
        for (int launch = 0; launch < 3; launch++) {
            call("_onDeactivate");
            call("_onActivate");
        }
        call("userDidSignificantEvent");
        assertNull("one event after the reset is below RTSigEventsUntilPrompt", nextPopup());
        call("_onActivate");
        assertNull("an activate without a deactivate is no launch", nextPopup());
        call("userDidSignificantEvent");
        // The second event after the reset, with the launches reached, brings up the prompt, whose
        // title is the host application's name.
        assertEquals("Plug-in Host", nextPopup().getStringExtra("title"));
    }

    @Test
    public void popupAnswersReachAs3() throws Exception {
        call("setCustomRateText", "Rate %APP_NAME% now");
        // getCustomRateText returns the text as stored, with %APP_NAME% still in place; toString
        // shows it quoted.
        assertEquals("\"Rate %APP_NAME% now\"", call("getCustomRateText").toString());
        call("showRatePopup");
        Intent popup = nextPopup();
        // The placeholder is replaced only in the popup that is shown.
        assertEquals("Rate Plug-in Host now", popup.getStringExtra("message"));
        // Neutral is the remind-later answer, so the next showRatePopup still prompts.
        answer(popup, AlertDialog.BUTTON_NEUTRAL);
        call("showRatePopup");
        answer(nextPopup(), AlertDialog.BUTTON_POSITIVE);
        call("showRatePopup");
        // After the positive (rate) answer, no further popup is started.
        assertNull("no prompt once rated", nextPopup());
        assertTrue(as3.lines.contains("status RATE_STATUS kEventDidOptToRemindLater"));
        assertTrue(as3.lines.contains("status RATE_STATUS kEventDidOptToRate"));
    }

    @Test
    public void declineEndsPromptsAndDisablingStopsThem() throws Exception {
        call("showRatePopup");
        // Negative is the decline answer, and it ends prompting just as rating does.
        answer(nextPopup(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(as3.lines.contains("status RATE_STATUS kEventDidDeclineToRate"));
        call("showRatePopup");
        assertNull(nextPopup());
        call("setAppiraterEnabled", false);
        assertEquals("false", call("isAppiraterEnabled").toString());
    }

    @Test
    public void storeEntryPointsOpenTheMarketUrl() throws Exception {
        // Each of the three store functions starts an ACTION_VIEW with the market URL of the app
        // package.
        for (String function : new String[] { "rateApp", "rateAppInStore", "rateAppWriteReview" }) {
            call(function);
            Intent store = shadowOf(host).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.mivofen.ane.app", store.getDataString());
        }
        // After the store has been opened, showRatePopup shows nothing, the same as after a
        // positive answer.
        call("showRatePopup");
        assertNull(nextPopup());
    }

    @Test
    public void inAppReviewRunsWhereThePlayStoreIsAndFailsElsewhere() throws Exception {
        // Without the store package installed, rateAppInGame fails and logs that failure under the
        // "ANE" tag.
        call("rateAppInGame");
        assertTrue(logged("ANE", "rateAppInGame failed"));
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installing the package in the shadow package manager is enough for the review flow to
        // start, which is logged under "ReviewManager".
        shadowOf(host.getPackageManager()).installPackage(store);
        call("rateAppInGame");
        assertTrue(logged("ReviewManager", "review flow launched"));
        assertFalse(logged("ANE", "Calling Ratings.rateAppInGame"));
    }

    /**
     * ShadowLog collects every log call by tag. This returns true when any message under the tag
     * contains the text.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }
}
