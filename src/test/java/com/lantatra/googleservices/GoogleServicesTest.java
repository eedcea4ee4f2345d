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

import com.mivofen.ane.As3Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoogleServicesTest {
    private As3Player as3;
    private GoogleServices games;

    @Before
    public void setUp() throws Exception {
        as3 = new As3Player("onGoogleActivityFinished");
        games = as3.start(new GoogleServices());
    }

    /** Starts the activity that the context asked for, as Android does. */
    private MainActivity run() {
        Intent intent = shadowOf(as3.host).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        As3Player.idle();
        return activity;
    }

    private void signIn() {
        shadowOf(AccountManager.get(as3.host)).addAccount(new Account("player@example.com", "com.google"));
        as3.call(games, "signIn", as3.function("succeeded"), as3.function("failed"));
        assertTrue(run().isFinishing());
        As3Player.idle();
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("Games").stream().anyMatch(l -> l.msg.equals(text));
    }

    @Test
    public void signInWithAnAccountSucceedsAndSignOutClearsIt() {
        signIn();
        assertEquals("[succeeded[null], onGoogleActivityFinished[\"event_popup_closed\"]]", as3.log.toString());
        assertEquals("true", as3.call(games, "isSignedIn").toString());
        as3.call(games, "signOut");
        run();
        assertEquals("false", as3.call(games, "isSignedIn").toString());
    }

    @Test
    public void signInFailsWhenTheAccountChooserFails() {
        as3.call(games, "signIn", as3.function("succeeded"), as3.function("failed"));
        MainActivity activity = run();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.accounts.ChooseTypeAndAccountActivity", chooser.getComponent().getClassName());
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.mivofen.ane.app").signatures = new Signature[] { new Signature("0a0b") };
        shadowOf(activity).receiveResult(chooser, GPServicesActivity.RESULT_APP_MISCONFIGURED, null);
        As3Player.idle();
        assertEquals("[failed[{reason=10004}], onGoogleActivityFinished[\"event_popup_closed\"]]", as3.log.toString());
        assertTrue(ShadowLog.getLogsForTag("LogTools").stream().anyMatch(l -> l.msg.contains("Package name         : com.mivofen.ane.app")));
        assertEquals("false", as3.call(games, "isSignedIn").toString());
    }

    @Test
    public void scoresAndAchievementsGoToPlayGames() {
        signIn();
        as3.call(games, "submitScore", "board", 1234);
        run();
        as3.call(games, "unlockAchievement", "first");
        run();
        as3.call(games, "incrementAchievement", "steps", 3);
        run();
        as3.call(games, "submitScore", "board", 0);
        run();
        assertTrue(logged("score 1234 submitted to board"));
        assertTrue(logged("achievement first unlocked"));
        assertTrue(logged("achievement steps incremented by 3"));
        assertFalse("a zero score is not submitted", logged("score 0 submitted to board"));
    }

    @Test
    public void leaderboardAndAchievementsUisReportTheirClosing() {
        signIn();
        as3.log.clear();
        as3.call(games, "showLeaderboard", "board");
        MainActivity activity = run();
        Intent ui = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("board", ui.getStringExtra("leaderboardId"));
        shadowOf(activity).receiveResult(ui, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        as3.call(games, "showAchievements");
        activity = run();
        ui = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(ui, 10001, null);
        As3Player.idle();
        assertEquals(2, as3.log.stream().filter(c -> c.startsWith("onGoogleActivityFinished")).count());
        assertEquals("the games UI asked to reconnect", "false", as3.call(games, "isSignedIn").toString());
    }

    @Test
    public void callsWhileSignedOutDoNothing() {
        as3.call(games, "submitScore", "board", 10);
        MainActivity activity = run();
        assertTrue(activity.isFinishing());
        assertFalse(activity.isSignedIn());
        assertFalse(logged("score 10 submitted to board"));
    }
}
