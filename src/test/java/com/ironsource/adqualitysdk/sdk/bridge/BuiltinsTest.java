package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The built-ins as scripts reach them: by name in EvalState.getBridges().
 */
@RunWith(RobolectricTestRunner.class)
public class BuiltinsTest {
    private final Scope scope = new Scope(null);
    private final EvalState state = new EvalState("unit", new HashMap<String, BridgeFunction>(), scope);

    private Object call(String name, Object... args) {
        return EvalState.getBridges().get(name).invoke(scope, state, Arrays.asList(args)).getValue();
    }

    @Test
    public void scheduledCallbackRuns() {
        final AtomicInteger runs = new AtomicInteger();
        SafeRunnable task = new SafeRunnable() {
            @Override
            public void execute() {
                runs.incrementAndGet();
            }
        };
        call("invokeWithArgs", task, 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, runs.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, runs.get());
    }

    @Test
    public void textMatching() {
        assertEquals("12", call("findMatch", "price: 1 2 USD", "(\\d+)", true));
        assertEquals(Arrays.asList("a1", "b2"), call("findMatches", "a1 b2", "[a-z]\\d"));
        assertEquals(-1, call("compareTexts", "a", "b"));
    }

    @Test
    public void findsTheActivitysWebView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        WebView webView = new WebView(activity);
        root.addView(webView);
        activity.setContentView(root);
        assertSame(webView, call("createWebView", activity));
    }

    @Test
    public void scriptableRecordAnswersNullToUnknownNames() {
        // its 25 operation names are hidden, so no name reaches a field
        assertNull(new JsBridgeHandler().invoke("name", Collections.<Object>emptyList(), null));
    }

    @Test
    public void wrongArgumentType() {
        List<Object> wrong = Arrays.<Object>asList(7, "x");
        assertThrows(Exception.class, () -> EvalState.getBridges().get("findMatch").invoke(scope, state, wrong));
    }
}
