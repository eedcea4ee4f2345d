/*
 * Drives a Robolectric activity through pause, stop, restart and resume while advancing the main
 * looper clock, and records which monitor callbacks fire. The registry is attached to the
 * application before the monitor is made, so the activity's lifecycle events reach the monitor.
 * Releasing the monitor at the end stops any further reports.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleMonitorTest {
    // An activity paused for 500 ms, stopped or not, is the app going to the background; a pause shorter than that is not;
    // the next resume after the background is the foreground.
    @Test
    public void backgroundAfterAPauseOf500MsThenForeground() {
        List<String> heard = new ArrayList<>();
        ActivityLifecycleRegistry.getInstance().attach(RuntimeEnvironment.getApplication());
        ActivityLifecycleMonitor monitor = new ActivityLifecycleMonitor(new ActivityCallbacks() {
            @Override
            public void onActivityForeground(Activity activity) {
                heard.add("foreground");
            }

            @Override
            public void onActivityBackground(Activity activity) {
                heard.add("background");
            }
        });
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause();
        // 300 ms is under the 500 ms threshold, so the resume that follows cancels the pending
        // background report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        controller.resume();
        assertEquals(List.of(), heard);

        controller.pause();
        // 600 ms passes the threshold, so background is reported while the activity is still
        // paused; foreground comes only on the next resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of("background"), heard);
        controller.resume();
        assertEquals(List.of("background", "foreground"), heard);

        // Sent home: paused and stopped at once.
        controller.pause().stop();
        // Stopping the activity does not change the outcome: the report still waits for the 500 ms
        // pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        controller.restart().resume();
        assertEquals(List.of("background", "foreground", "background", "foreground"), heard);

        // After release, a pause of 600 ms adds nothing to the list.
        monitor.release();
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of("background", "foreground", "background", "foreground"), heard);
    }
}
