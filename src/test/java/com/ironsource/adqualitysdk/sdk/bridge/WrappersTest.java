/*
 * Tests of the SDK's listener wrappers. Each wrapper holds the app's listener and an SDK callback,
 * calls the SDK callback first with itself as the first argument, and then calls the app's
 * listener and returns its result. Views are wrapped through ViewFinder, while MediaPlayer
 * wrappers are built and called directly. A further test shows how an exception thrown by the SDK
 * callback is handled, and the last one checks that ProxyFactory's dynamic proxy reports each call
 * before passing it to its target.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WrappersTest {
    /**
     * Every callback, SDK or app, appends here, so the assertions check order as well as presence.
     */
    private final List<String> heard = new ArrayList<>();

    // ViewFinder wraps the view's own listener: the SDK's callback runs first, then the app's listener.
    @Test
    public void clickAndTouchReachTheSdkThenTheApp() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(v -> heard.add("app click"));
        // heard.add returns true, so "&& false" records the touch while the listener still returns
        // false and does not consume the event.
        view.setOnTouchListener((v, e) -> heard.add("app touch") && false);
        // The SDK callback receives the wrapper and the view.
        ViewFinder.setClickListener(view, (wrapper, v) -> heard.add("sdk click"));
        ViewFinder.setTouchListener(view, (wrapper, v, e) -> heard.add("sdk touch"));

        // performClick goes through the click listener only; the touch entries come from the
        // dispatch below.
        view.performClick();
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1, 1) is enough to reach the wrapped touch listener once.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(List.of("sdk click", "app click", "sdk touch", "app touch"), heard);
    }

    @Test
    public void mediaPlayerEventsReachTheSdkThenTheApp() {
        MediaPlayer player = new MediaPlayer();
        // No player events are needed: each wrapper's callback is invoked by hand with the same
        // player.
        new CompletionListenerWrapper(mp -> heard.add("app completion"), (w, mp) -> heard.add("sdk completion")).onCompletion(player);
        new PreparedListenerWrapper(mp -> heard.add("app prepared"), (w, mp) -> heard.add("sdk prepared")).onPrepared(player);
        new SeekCompleteListenerWrapper(mp -> heard.add("app seek"), (w, mp) -> heard.add("sdk seek")).onSeekComplete(player);
        // onInfo returns what the app's listener returns, which here is heard.add's true; the what
        // value 701 reaches both the SDK callback and the app's listener unchanged.
        assertTrue(new InfoListenerWrapper((mp, what, extra) -> heard.add("app info " + what), (w, mp, what, extra) -> heard.add("sdk info " + what)).onInfo(player, 701, 0));
        assertEquals(List.of("sdk completion", "app completion", "sdk prepared", "app prepared", "sdk seek", "app seek", "sdk info 701", "app info 701"), heard);
    }

    // A throwing SDK callback is reported, and the app's listener still runs. The other wrappers name the report
    // with a hidden string whose decoder throws, so there the job stops before the app's listener.
    @Test
    public void aThrowingSdkCallbackStillLetsTheAppListenerRun() {
        InfoListenerWrapper wrapper = new InfoListenerWrapper((mp, what, extra) -> heard.add("app info"), (w, mp, what, extra) -> {
            throw new IllegalStateException("sdk");
        });
        // The exception from the SDK callback does not escape onInfo, and the app's true is still
        // returned.
        assertTrue(wrapper.onInfo(new MediaPlayer(), 1, 0));
        assertEquals(List.of("app info"), heard);

        ClickListenerWrapper click = new ClickListenerWrapper(v -> heard.add("app click"), (w, v) -> {
            throw new IllegalStateException("sdk");
        });
        // heard still holds only "app info", so the click wrapper's app listener never ran.
        assertThrows(StringIndexOutOfBoundsException.class, () -> click.onClick(new View(RuntimeEnvironment.getApplication())));
        assertEquals(List.of("app info"), heard);
    }

    // The proxy tells the listener of each call, then hands the call on to the object behind it.
    @Test
    public void aDynamicProxyReportsEachCallAndForwardsIt() {
        // newProxy takes the interface to implement, the target object and a handler that receives
        // the proxy, the Method and its arguments.
        Object proxy = ProxyFactory.newProxy(Runnable.class, (Runnable) () -> heard.add("target ran"),
                (p, method, args) -> heard.add("called " + method.getName()));
        ((Runnable) proxy).run();
        // isProxy recognises an object made by newProxy.
        assertTrue(ProxyFactory.isProxy(proxy));
        assertEquals(List.of("called run", "target ran"), heard);
    }
}
