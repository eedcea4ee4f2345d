/*
 * Runs reporting and config loading against a LocalServer on loopback, checking which request
 * reaches the server and which callback hears the answer. After each request the main looper is
 * drained or advanced, so callbacks posted to the main thread run before the assertions. The last
 * test checks the log line that the reportError built-in writes for a script error.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReportingTest {

    /**
     * The app key KEY1 ends up at the end of the report URL; false and "id" are passed through as
     * given.
     */
    private ActivityTracker tracker(SdkConfig config, AccessMonitor.Listener listener) {
        Settings settings = new Settings();
        settings.setAppKey("KEY1");
        return new ActivityTracker(RuntimeEnvironment.getApplication(), settings, config, false, "id", listener);
    }

    // A batch is posted to the report address + app key; a 403 answer turns the SDK's access listener,
    // while the batch's own listener hears nothing (its log line is hidden), so the batch stays queued.
    @Test
    public void batchIsPostedAndRefusalReachesTheAccessListener() throws Exception {
        try (LocalServer server = new LocalServer(403, "denied", 0)) {
            SdkConfig config = new SdkConfig();
            // Only the third slot, the report address, is set; the other addresses stay null.
            config.setServers("p", null, server.url("/report/"), null);
            AtomicInteger denied = new AtomicInteger();
            AtomicInteger answered = new AtomicInteger();
            // The access listener is just a counter, so the test can see how many refusals it was
            // told about.
            ActivityTracker tracker = tracker(config, denied::incrementAndGet);
            ResponseListener batchListener = new ResponseListener() {
                @Override
                public void onResponse(TrackingEvent event) {
                    answered.incrementAndGet();
                }

                @Override
                public void onFailure(TrackingEvent event, String message) {
                    answered.incrementAndGet();
                }
            };
            JSONObject batch = new JSONObject().put("events", new JSONArray().put(new JSONObject().put("n", 1)));
            // An empty event array and record list go with the batch; posting starts from
            // onEventGenerated.
            new ActivityTrackerSendEventListener(tracker, new JSONArray(), new ArrayList<EventRecord>(), batchListener).onEventGenerated(batch);

            // The request is sent off the test thread, so poll waits up to 5 s for it.
            String request = server.requests.poll(5, TimeUnit.SECONDS);
            // The path is the report base followed by KEY1, and the body is the batch's JSON
            // string.
            assertEquals("POST /report/KEY1 " + batch, request);
            // Draining the main looper runs any listener call that was posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, denied.get());
            assertEquals(0, answered.get());
        }
    }

    // The POST of AdUnitLoader: the caller's JSON reaches the caller's URL, an error status comes back as it is.
    @Test
    public void postAnswersWithTheServersErrorStatus() throws Exception {
        try (LocalServer server = new LocalServer(500, "{\"e\":1}", 0)) {
            // getResult returns an event even for 500: its status keeps the code and its JSON is
            // the parsed body.
            TrackingEvent answer = new AdUnitLoaderPostProvider(new JSONObject().put("a", 2), server.url("/unit")).getResult();
            assertEquals("POST /unit {\"a\":2}", server.requests.poll(5, TimeUnit.SECONDS));
            assertEquals(500, answer.getStatus().getCode());
            assertEquals(1, answer.toJsonObject().getInt("e"));
        }
        // Nothing listens on port 1, so the connection fails and getResult returns null.
        assertNull(new AdUnitLoaderPostProvider(new JSONObject(), "http://127.0.0.1:1/closed").getResult());
    }

    // A config server that does not answer in time ends the load with onTimeout, once.
    @Test
    public void configLoadTimesOut() throws Exception {
        // The server holds its answer for 3000 ms, far past the 200 ms load timeout.
        try (LocalServer server = new LocalServer(200, "{}", 3000)) {
            SdkConfig config = new SdkConfig();
            config.setServers("p", server.url("/config/"), null, null);
            // The config URL takes its app key from the core settings singleton, which gives
            // /config/KEY2.
            AdQualityCore.getInstance().getSettings().setAppKey("KEY2");
            AtomicReference<String> result = new AtomicReference<>("");
            // Each callback appends to the string, so a second or different callback would show up
            // in the result.
            AdQualityConfig.getInstance().load(RuntimeEnvironment.getApplication(), null, config, new AdQualityConfig.DispatchCallback() {
                @Override
                public void onTimeout() {
                    result.set(result.get() + "timeout");
                }

                @Override
                public void onNoNetwork() {
                    result.set(result.get() + "no network");
                }
            }, 200);
            assertEquals("GET /config/KEY2 ", server.requests.poll(5, TimeUnit.SECONDS));
            // Advancing the main clock by 300 ms passes the 200 ms timeout, and exactly one
            // "timeout" is recorded.
            shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
            assertEquals("timeout", result.get());
            // A load that ends in a timeout leaves the config not ready.
            assertTrue(!AdQualityConfig.getInstance().isReady());
        }
    }

    // A script's error report (the reportError built-in) names the unit, the function and its hashed name.
    @Test
    public void scriptErrorIsReported() {
        Scope scope = new Scope(null);
        EvalState state = new EvalState("unit", new HashMap<String, BridgeFunction>(), scope);
        RuntimeException error = new RuntimeException("boom");
        // reportError lives in the static bridge map and takes the function name and the
        // throwable.
        EvalState.getBridges().get("reportError").invoke(scope, state, Arrays.<Object>asList("onShow", error));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("unit").get(0);
        // The message is the name followed by "(unit" plus the hex hashCode of "onShow" and ")";
        // it is logged under the tag "unit" with the error attached.
        assertEquals("onShow (unit" + Integer.toHexString("onShow".hashCode()) + ")", item.msg);
        assertEquals(error, item.throwable);
    }
}
