/*
 * Tests of the GoogleServices extension as seen from its ActionScript side. ActionScriptSide loads
 * the extension, call turns each argument into an FREObject through JSON and calls the named
 * function, and lines records what reached AS3. Most calls make the context start MainActivity, so
 * run builds the activity from the started intent and then idles the AS3 side; a test must call
 * run after each such call, or the work is never done. Results are read from the recorded AS3
 * calls, from isSignedIn and from log lines under the "Games" tag.
 */
package com.lantatra.googleservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;

import com.adobe.fre.FREObject;
import com.mivofen.ane.Extension;

import examples.ActionScriptSide;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoogleServicesTest {
    private ActionScriptSide as3;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // Starts the AS3 side with the extension class, the GoogleServices class and a null third
        // argument; the host activity comes from its context.
        as3 = ActionScriptSide.start(Extension.class.getName(), GoogleServices.class.getName(), null);
        host = as3.context.getActivity();
    }

    private String call(String function, Object... args) throws Exception {
        FREObject[] flash = new FREObject[args.length];
        // Each argument goes through fromJson, so strings, numbers and JSON objects all arrive as
        // FREObjects.
        for (int i = 0; i < args.length; i++) {
            flash[i] = as3.fromJson(args[i]);
        }
        // String.valueOf turns a null result into "null" rather than throwing.
        return String.valueOf(as3.call(function, flash));
    }

    /** What reached AS3 functions and methods, logs left out. */
    private List<String> reachedAs3() {
        // Only lines starting with "AS3 " count, and onLogReceived calls are dropped so that log
        // traffic does not change the expected lists.
        return as3.lines.stream().filter(l -> l.startsWith("AS3 ") && !l.startsWith("AS3 onLogReceived")).collect(Collectors.toList());
    }

    /** Starts the activity that the context asked for, as Android does. */
    private MainActivity run() {
        // Takes the next intent the host started.
        Intent intent = shadowOf(host).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling after setup lets results queued by the activity reach AS3 before the caller
        // checks them.
        as3.idle();
        return activity;
    }

    private void signIn() throws Exception {
        // With a "com.google" account present on the shadow AccountManager, sign-in completes in
        // the activity; without one, the account chooser is started.
        shadowOf(AccountManager.get(host)).addAccount(new Account("player@example.com", "com.google"));
        // Each JSONObject carries a Function entry naming the AS3 function to call, and the
        // recorded lines show "succeeded" or "failed" being called.
        call("signIn", new JSONObject("{Function: succeeded}"), new JSONObject("{Function: failed}"));
        // After a successful sign-in the activity finishes itself.
        assertTrue(run().isFinishing());
        as3.idle();
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("Games").stream().anyMatch(l -> l.msg.equals(text));
    }

    @Test
    public void signInWithAnAccountSucceedsAndSignOutClearsIt() throws Exception {
        signIn();
        // A successful sign-in calls succeeded with null, followed by onGoogleActivityFinished
        // with "event_popup_closed".
        assertEquals("[AS3 function succeeded(null), AS3 onGoogleActivityFinished(\"event_popup_closed\")]", reachedAs3().toString());
        assertEquals("true", call("isSignedIn"));
        call("signOut");
        // signOut also starts the activity, and it has to run before isSignedIn turns false.
        run();
        assertEquals("false", call("isSignedIn"));
    }

    @Test
    public void signInFailsWhenTheAccountChooserFails() throws Exception {
        call("signIn", new JSONObject("{Function: succeeded}"), new JSONObject("{Function: failed}"));
        MainActivity activity = run();
        // With no account present, the activity starts the system account chooser for a result.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.accounts.ChooseTypeAndAccountActivity", chooser.getComponent().getClassName());
        // Gives the package a signature before the failure result arrives; the LogTools output
        // checked below includes the package name.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.mivofen.ane.app").signatures = new Signature[] { new Signature("0a0b") };
        // The failure result reaches AS3 as failed with reason 10004, again followed by
        // onGoogleActivityFinished.
        shadowOf(activity).receiveResult(chooser, GPServicesActivity.RESULT_APP_MISCONFIGURED, null);
        as3.idle();
        assertEquals("[AS3 function failed({reason=10004}), AS3 onGoogleActivityFinished(\"event_popup_closed\")]", reachedAs3().toString());
        assertTrue(ShadowLog.getLogsForTag("LogTools").stream().anyMatch(l -> l.msg.contains("Package name         : com.mivofen.ane.app")));
        assertEquals("false", call("isSignedIn"));
    }

    @Test
    public void scoresAndAchievementsGoToPlayGames() throws Exception {
        signIn();
        // Each game call starts the activity, so each needs its own run before the next call.
        call("submitScore", "board", 1234);
        run();
        call("unlockAchievement", "first");
        run();
        call("incrementAchievement", "steps", 3);
        run();
        call("submitScore", "board", 0);
        run();
        assertTrue(logged("score 1234 submitted to board"));
        assertTrue(logged("achievement first unlocked"));
        assertTrue(logged("achievement steps incremented by 3"));
        // A score of 0 is passed like any other, yet no submission is logged.
        assertFalse("a zero score is not submitted", logged("score 0 submitted to board"));
    }

    @Test
    public void leaderboardAndAchievementsUisReportTheirClosing() throws Exception {
        signIn();
        call("showLeaderboard", "board");
        MainActivity activity = run();
        Intent ui = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The leaderboard UI intent carries the leaderboard id in the "leaderboardId" extra.
        assertEquals("board", ui.getStringExtra("leaderboardId"));
        shadowOf(activity).receiveResult(ui, Activity.RESULT_OK, null);
        // RESULT_OK from the leaderboard UI makes the activity finish.
        assertTrue(activity.isFinishing());
        call("showAchievements");
        activity = run();
        ui = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The achievements UI returns result code 10001, after which isSignedIn reports false.
        shadowOf(activity).receiveResult(ui, 10001, null);
        as3.idle();
        // Three closings: one from signIn, one from the leaderboard UI and one from the
        // achievements UI.
        assertEquals(3, reachedAs3().stream().filter(c -> c.startsWith("AS3 onGoogleActivityFinished")).count());
        assertEquals("the games UI asked to reconnect", "false", call("isSignedIn"));
    }

    @Test
    public void callsWhileSignedOutDoNothing() throws Exception {
        // The activity is started even while signed out, but it does no work and finishes.
        call("submitScore", "board", 10);
        MainActivity activity = run();
        assertTrue(activity.isFinishing());
        assertFalse(activity.isSignedIn());
        assertFalse(logged("score 10 submitted to board"));
    }
}
