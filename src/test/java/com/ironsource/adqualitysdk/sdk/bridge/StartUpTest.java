/*
 * Robolectric tests of the SDK's start-up path, driven through process-wide singletons: initialize
 * applies the config's log level on another thread without reporting to the init listener, Logger
 * filters by that level, and ActivityLifecycleRegistry forwards activity callbacks. AdQualityCore
 * and the registry are shared by all three tests, so the log-level test puts back the level it
 * found, and each test records what it hears in the heard list in arrival order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * JUnit builds a new test instance for each test, so this list starts empty in every test and
     * holds only that test's callbacks, in the order they came.
     */
    private final List<String> heard = new ArrayList<>();

    // initialize runs AdQualityCoreStartUpTask off the main thread: the config's log level is applied, then the
    // start-up stops at its first hidden string, and the init listener is told nothing.
    @Test
    public void startUpRunsUntilItsFirstHiddenString() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ISAdQualityConfig config = new ISAdQualityConfig.Builder()
                .setLogLevel(ISAdQualityLogLevel.DEBUG)
                .setAdQualityInitListener(new ISAdQualityInitListener() {
                    @Override
                    public void adQualitySdkInitSuccess() {
                        heard.add("success");
                    }

                    @Override
                    public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                        heard.add("failed " + error);
                    }
                }).build();
        IronSourceAdQuality.getInstance().initialize(activity, "KEY", config);
        // Polls at most 100 times, 20 ms apart (about 2 s in all), and stops early once the
        // background start-up has set a log level.
        for (int i = 0; i < 100 && AdQualityCore.getInstance().getLogLevel() == null; i++) {
            Thread.sleep(20);
        }
        // Gives the start-up further time after the level is set, so that a listener call made
        // later in the task would already have happened before the checks.
        Thread.sleep(200);
        // Runs any tasks queued on the main looper, so a listener call delivered there would reach
        // heard before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ISAdQualityLogLevel.DEBUG, AdQualityCore.getInstance().getLogLevel());
        // An empty list means that neither adQualitySdkInitSuccess nor adQualitySdkInitFailed was
        // called.
        assertEquals(0, heard.size());
    }

    // Logger logs at the start-up's log level and the levels before it: with WARNING, an info line is dropped.
    @Test
    public void messageBelowTheLogLevelIsNotLogged() {
        // The level is saved because AdQualityCore is a singleton whose state outlives this test.
        ISAdQualityLogLevel before = AdQualityCore.getInstance().getLogLevel();
        // setLogLevel is static and takes the instance it changes.
        AdQualityCore.setLogLevel(AdQualityCore.getInstance(), ISAdQualityLogLevel.WARNING);
        try {
            Logger.info("level", "info");
            Logger.warn("level", "warn");
            // ShadowLog keeps each android.util.Log call under its tag, so the first entry for
            // "level" must be the warn line.
            assertEquals("warn", ShadowLog.getLogsForTag("level").get(0).msg);
            // A single entry shows that the info line never reached Log.
            assertEquals(1, ShadowLog.getLogsForTag("level").size());
        } finally {
            // Restored in finally so that a failed assertion still leaves the singleton as it was
            // found.
            AdQualityCore.setLogLevel(AdQualityCore.getInstance(), before);
        }
    }

    // The lifecycle registry, once attached to the Application, hands each call on and knows the front activity.
    @Test
    public void lifecycleRegistryFollowsTheActivities() {
        // Attaching to the Application is what lets the registry receive activity lifecycle calls.
        ActivityLifecycleRegistry.getInstance().attach(org.robolectric.RuntimeEnvironment.getApplication());
        ActivityLifecycleRegistry.getInstance().register(new ActivityCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                heard.add("resumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                heard.add("paused");
            }
        });
        // setup drives the activity through create, start and resume, which produces the "resumed"
        // entry.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // assertSame checks that the registry holds the resumed activity object itself, not an
        // equal copy.
        assertSame(controller.get(), ActivityLifecycleRegistry.getInstance().getActivity());
        controller.pause();
        // Only the two overridden callbacks add entries, so resume followed by pause gives exactly
        // this list.
        assertEquals("[resumed, paused]", heard.toString());
    }
}
