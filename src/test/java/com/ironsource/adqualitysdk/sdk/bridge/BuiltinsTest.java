/*
 * Calls the bridge built-ins the way scripts do: each is looked up by name in EvalState's static
 * bridge map, invoked with a shared Scope and an EvalState, and its ObjectValue unwrapped. Script
 * functions are played by BridgeFunction subclasses that record their arguments, registered in a
 * unit's function map when a built-in calls back into the script by name. Timed built-ins run on
 * Robolectric's main-looper clock, and executeAsync is awaited with a latch because it runs off
 * the test thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The built-ins as scripts reach them: by name in EvalState.getBridges().
 */
@RunWith(RobolectricTestRunner.class)
public class BuiltinsTest {
    /**
     * A scope with a null parent, shared by every call in the class.
     */
    private final Scope scope = new Scope(null);
    /**
     * The default unit has an empty function map, so built-ins that call script functions use
     * their own unit instead.
     */
    private final EvalState state = new EvalState("unit", new HashMap<String, BridgeFunction>(), scope);

    /**
     * Wraps the varargs as the argument list and returns the unwrapped value of the result.
     */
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
        // A 500 ms delay: after 400 ms nothing has run, and 200 ms more crosses 500, giving
        // exactly one run.
        call("invokeWithArgs", task, 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, runs.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, runs.get());
    }

    @Test
    public void textMatching() {
        // The input holds the digits 1 and 2 separated by a space; with the flag true the result
        // is "12", which one match of (\\d+) on the text as given would not produce.
        assertEquals("12", call("findMatch", "price: 1 2 USD", "(\\d+)", true));
        // Every whole match, in order of appearance.
        assertEquals(Arrays.asList("a1", "b2"), call("findMatches", "a1 b2", "[a-z]\\d"));
        // -1 because "a" sorts before "b".
        assertEquals(-1, call("compareTexts", "a", "b"));
    }

    @Test
    public void findsTheActivitysWebView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        WebView webView = new WebView(activity);
        root.addView(webView);
        activity.setContentView(root);
        // Returns the WebView already in the activity's content views, the same instance rather
        // than a new one.
        assertSame(webView, call("createWebView", activity));
    }

    /** A script function that records the arguments of each call. */
    private static BridgeFunction recorder(final List<List<Object>> calls) {
        // Answers ObjectValue(null), so the script function returns nothing.
        return new BridgeFunction("unit", "f", null) {
            @Override
            public ObjectValue invoke(Scope s, EvalState e, List<Object> args) {
                calls.add(args);
                return new ObjectValue(null);
            }
        };
    }

    @Test
    public void viewHookReportsClicks() {
        List<List<Object>> calls = new ArrayList<>();
        View view = new View(Robolectric.buildActivity(Activity.class).setup().get());
        // The recorder is wrapped by createClickListener and attached to the view; one
        // performClick must give exactly one script call.
        call("attachClickListener", view, call("createClickListener", recorder(calls)), true);
        view.performClick();
        assertEquals(1, calls.size());
        // The clicked view arrives as the third argument.
        assertSame(view, calls.get(0).get(2));
    }

    @Test
    public void proxyReportsEachCallToTheScript() {
        List<List<Object>> calls = new ArrayList<>();
        Map<String, BridgeFunction> functions = new HashMap<>();
        // The key joins the "Task" prefix given to createProxy with the method name run.
        functions.put("Task.run", recorder(calls));
        EvalState unit = new EvalState("unit", functions, scope);
        final AtomicInteger runs = new AtomicInteger();
        Runnable target = new Runnable() {
            @Override
            public void run() {
                runs.incrementAndGet();
            }
        };
        // Arguments: the interface to implement, the target, a flag and the prefix for the script
        // function names.
        Runnable proxy = (Runnable) EvalState.getBridges().get("createProxy")
                .invoke(scope, unit, Arrays.<Object>asList(Runnable.class, target, true, "Task")).getValue();
        proxy.run();
        assertEquals(1, runs.get());
        // run takes no arguments, so the script sees an empty list, while the target itself also
        // ran once.
        assertEquals(Collections.emptyList(), calls.get(0));
        // The target's own exception reaches the caller as it is.
        Runnable failing = (Runnable) EvalState.getBridges().get("createProxy").invoke(scope, unit, Arrays.<Object>asList(Runnable.class,
                (Runnable) () -> { throw new IllegalStateException("target failed"); }, true, "Task")).getValue();
        assertThrows(IllegalStateException.class, failing::run);
    }

    /** An ad object as a script meets it: obfuscated members read by reflection. */
    static class Ad {
        static final String KIND = "banner";
        private final String id = "a1";
        private String label() {
            return "ad-" + id;
        }
        /**
         * The only member returning an Integer, so the numbers matcher selects it and the answer
         * is 3.
         */
        private Integer size() {
            return 3;
        }
        /**
         * Throws when invoked; the invokeMethods call with the strings matcher is expected to end
         * in an IllegalStateException.
         */
        private String fail() {
            throw new IllegalStateException("fail");
        }
    }

    @Test
    public void invokesTheMatchingMethod() {
        ClassMatcher strings = new ClassMatcher.Builder().withType(String.class).build();
        ClassMatcher numbers = new ClassMatcher.Builder().withType(Integer.class).build();
        assertEquals(3, call("invokeMethod", new Ad(), numbers));
        assertEquals(Arrays.<Object>asList(3), call("invokeMethods", Ad.class, new Ad(), numbers));
        assertThrows(IllegalStateException.class, () -> call("invokeMethods", new Ad(), strings));
    }

    @Test
    public void resolvesTheNameOfAValue() {
        // Finds the static field whose value is "banner" and returns its name.
        assertEquals("KIND", call("resolveName", Ad.class, "banner"));
        // With a list of candidates, the name of the field holding one of them ("a1") is returned;
        // a value held by no field gives null.
        assertEquals("id", call("resolveName", new Ad(), Arrays.asList("x", "a1")));
        assertNull(call("resolveName", new Ad(), "b2"));
    }

    @Test
    public void unitReadsItsSessionAndMessagesItsOwnFunctions() {
        List<List<Object>> calls = new ArrayList<>();
        Map<String, BridgeFunction> functions = new HashMap<>();
        functions.put("onMessage", recorder(calls));
        EvalState unit = new EvalState("unit", functions, scope);
        // The session's third value, "id", is what getId returns below.
        unit.setSession(new Session("name", "type", "id", "value"));
        JSONObject data = new JSONObject();
        // sendMessage calls the unit's function named "onMessage" with the data as its only
        // argument.
        EvalState.getBridges().get("sendMessage").invoke(scope, unit, Arrays.<Object>asList("onMessage", data));
        assertEquals(Arrays.<Object>asList(data), calls.get(0));
        assertEquals("id", EvalState.getBridges().get("getId").invoke(scope, unit, new ArrayList<>()).getValue());
    }

    @Test
    public void asyncFunctionRunsInTheBackground() throws Exception {
        final CountDownLatch ran = new CountDownLatch(1);
        BridgeFunction fn = new BridgeFunction("unit", "f", null) {
            @Override
            public ObjectValue invoke(Scope s, EvalState e, List<Object> args) {
                ran.countDown();
                return new ObjectValue(null);
            }
        };
        call("executeAsync", fn);
        // Waits up to 5 seconds because the function runs on another thread.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void lastTouchAdTypeAndToken() throws Exception {
        // Device info and the timestamp come from the tracker's last touch, so its values are the
        // expected ones.
        TouchPoint last = TouchTracker.getInstance().getLastTouch();
        assertEquals(last.y, ((JSONObject) call("getDeviceInfo")).getInt("y"));
        assertEquals(last.time, call("getTimestamp"));
        // The type code 2 is named "interstitial".
        assertEquals("interstitial", call("getAdTypeName", 2));
        // The token set on the core's settings is what getAuthToken answers.
        AdQualityCore.getInstance().getSettings().setToken("token");
        assertEquals("token", call("getAuthToken"));
    }

    @Test
    public void wrongArgumentType() {
        // An int where the text belongs, so the call must fail.
        List<Object> wrong = Arrays.<Object>asList(7, "x");
        assertThrows(Exception.class, () -> EvalState.getBridges().get("findMatch").invoke(scope, state, wrong));
    }
}
