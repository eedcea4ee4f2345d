package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackersTest {
    private final List<String> events = new ArrayList<>();
    private final ViewListener recorder = new ViewListener() {
        @Override
        public void onViewAdded(View view) {
            events.add("added " + view.getClass().getSimpleName());
        }

        @Override
        public void onViewRemoved(View view) {
            events.add("removed " + view.getClass().getSimpleName());
        }
    };

    // Robolectric's vsync comes as soon as a frame is asked for, so the endless frame loop is run a bounded number of
    // tasks at a time; and it empties the main queue between tests, which stops the singleton's loop without telling it.
    @Before
    public void setUp() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        FrameScheduler.getInstance().running = false;
        DeviceExtras.collect(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        ViewTracker.getInstance().removeListener(recorder);
        TouchTracker.getInstance().detach();
        frames();
    }

    private static void frames() {
        for (int i = 0; i < 60 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    private static MotionEvent touch(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    // Each frame, the window root views are compared with the last frame's: a new window and a gone one are told.
    @Test
    public void windowRootViewsAddedAndRemovedAreTold() {
        Robolectric.buildActivity(Activity.class).setup();
        ViewTracker.getInstance().addListener(recorder);
        frames();
        assertEquals(List.of("added DecorView"), events);

        WindowManager windowManager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        FrameLayout popup = new FrameLayout(RuntimeEnvironment.getApplication());
        windowManager.addView(popup, new WindowManager.LayoutParams());
        frames();
        windowManager.removeView(popup);
        frames();
        assertEquals(List.of("added DecorView", "added FrameLayout", "removed FrameLayout"), events);
    }

    // An activity's window root carries Android's decor context, not the activity, so the window gets a transparent
    // overlay: a touch sets the last touch point and still reaches the app's view. Detaching removes the overlay.
    @Test
    public void touchOnAnActivityWindowIsTheLastTouchUntilDetached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View button = new View(activity);
        List<String> appTouches = new ArrayList<>();
        button.setOnTouchListener((v, e) -> appTouches.add("app") && false);
        activity.setContentView(button);
        TouchTracker.getInstance().attach();
        frames();
        View decor = activity.getWindow().getDecorView();
        assertNotNull(decor.findViewById(160766228));

        long before = System.currentTimeMillis();
        activity.dispatchTouchEvent(touch(120, 340));
        frames();
        TouchPoint last = TouchTracker.getInstance().getLastTouch();
        assertEquals(120, last.x);
        assertEquals(340, last.y);
        assertTrue(last.time >= before && last.uptime > 0);
        assertEquals(List.of("app"), appTouches);

        TouchTracker.getInstance().detach();
        assertNull(decor.findViewById(160766228));
    }

    // A dialog's window root leads to its activity: there each view's touch listener is wrapped instead.
    @Test
    public void touchOnADialogOfAnActivityGoesThroughItsWrappedListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        FrameLayout content = new FrameLayout(activity);
        View button = new View(activity);
        List<String> appTouches = new ArrayList<>();
        button.setOnTouchListener((v, e) -> appTouches.add("app") && false);
        content.addView(button);
        dialog.setContentView(content);
        dialog.show();
        TouchTracker.getInstance().attach();
        frames();
        assertTrue(ViewFinder.findTouchListener(button) instanceof TouchListenerWrapper);

        button.dispatchTouchEvent(touch(56, 78));
        frames();
        assertEquals(56, TouchTracker.getInstance().getLastTouch().x);
        assertEquals(List.of("app"), appTouches);
        dialog.dismiss();
    }
}
