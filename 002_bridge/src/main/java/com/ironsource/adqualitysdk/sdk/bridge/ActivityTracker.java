/*
 * Each event is built by its name's AsyncEventDispatcher, and ActivityTrackerQueueEventListener
 * receives the result. dispatchEvent then stores the event in the queue. flushEvents and flush
 * count the queue and hand the count to ActivityTrackerScheduleCheckCallback. performCheck posts
 * up to one batch. An answered batch is removed and the count is checked again, so a long queue
 * drains a batch at a time. A failed post waits RETRY_DELAY_MS before performCheck runs again. The
 * static accessors give the ActivityTracker helper classes access to the private state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The event-reporting engine: builds each event (one AsyncEventDispatcher per event name), queues it in the
 * SDK's store (JsBridge), and posts the queue in batches to the report server, once a batch is full or after
 * a delay; a batch that was answered is removed, one that failed is kept and sent again after the delay.
 * It also catches the app's crashes and follows its activities.
 */
public final class ActivityTracker {
    /**
     * Sets how many records one post carries at most, and the count at which isReady reports a
     * batch.
     */
    static final int BATCH_SIZE = 10;
    /**
     * Sets the wait, in milliseconds (30 s), before performCheck runs again after a failed post.
     */
    static final long RETRY_DELAY_MS = 30000L;

    private final Context context;
    private final Settings settings;
    private final SdkConfig config;
    private final boolean hasActivity;
    private final String id;
    /**
     * Wall-clock session start, fixed at construction and given to every dispatcher.
     */
    private final long sessionStart = System.currentTimeMillis();
    /**
     * Holds one dispatcher per event name, created lazily. The null name is a valid HashMap key
     * and is used for batch posts.
     */
    private final Map<String, AsyncEventDispatcher> dispatchers = new HashMap<>();
    private final JsBridge queue;
    private final List<AccessMonitor.Listener> callbacks = new ArrayList<>();
    private final EventLog eventStore = new EventLog();
    private final EventLog sentEventStore = new EventLog();
    private final EventTracker eventTracker = new EventTracker();
    private final EventSender dispatcher = new EventSender();
    private final ReportUrlBuilder builder;
    private final Handler handler;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public ActivityTracker(Context context, Settings settings, SdkConfig config, boolean hasActivity, String id,
                           AccessMonitor.Listener listener) {
        this.context = context;
        this.settings = settings;
        this.config = config;
        this.hasActivity = hasActivity;
        this.id = id;
        this.builder = new ReportUrlBuilder(config);
        // Passes the class's simple name, and that name plus a dot ("ActivityTracker" and
        // "ActivityTracker."), as the store's name arguments. The store is backed by the core's
        // background store.
        this.queue = new JsBridge(ActivityTracker.class.getSimpleName(), ActivityTracker.class.getSimpleName() + ".",
                AdQualityCore.getBackgroundStore(AdQualityCore.getInstance()));
        this.callbacks.add(listener);
        // A dedicated thread runs the delayed retries posted to handler, so the wait blocks
        // neither the caller nor the main thread.
        HandlerThread thread = new HandlerThread(ActivityTracker.class.getSimpleName());
        thread.start();
        this.handler = new Handler(thread.getLooper());
        // Captured before the replacement below, so the new handler can reach the earlier one
        // through getDefaultHandler.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new ActivityTrackerExceptionHandler(this));
        // Registers with the shared registry, which only receives events after attach has been
        // called on it.
        ActivityLifecycleRegistry.getInstance().register(new ActivityTrackerLifecycleCallbacks(this));
    }

    /**
     * synchronized, so two threads asking for the same new name get one dispatcher. Its index is
     * the map size at creation: 0 for the first name, 1 for the next, and so on.
     */
    private synchronized AsyncEventDispatcher dispatcherFor(String name) {
        AsyncEventDispatcher eventDispatcher = dispatchers.get(name);
        if (eventDispatcher == null) {
            eventDispatcher = new AsyncEventDispatcher(context, settings.toDeviceInfo(), dispatchers.size(), name, sessionStart);
            dispatchers.put(name, eventDispatcher);
        }
        return eventDispatcher;
    }

    public final void sendEvent(String name, JSONObject data) {
        trackEvent(name, data, null);
    }

    public final void trackEvent(String name, JSONObject event, JSONObject common) {
        // Each event goes through its name's dispatcher with the config's SDK version. The result
        // goes to ActivityTrackerQueueEventListener and is not sent from here.
        dispatcherFor(name).postEvent(config.getSdkVersion(), event, common, false, new ActivityTrackerQueueEventListener(this));
    }

    /** Sends what is queued now. */
    public final void flush() {
        // Passes true where flushEvents passes false to the same callback.
        queue.fetchCount(new ActivityTrackerScheduleCheckCallback(this, true));
    }

    public static JSONObject buildEventPayload(String adId, String placementId, String adNetwork, String subProvider, JSONObject extra) {
        // Starts from a copy of extra, or an empty object, and sets the ad id key. With a null
        // adId, JSONObject.put removes that key instead.
        JSONObject payload = extra != null ? JsonUtils.copy(extra, false) : new JSONObject();
        try {
            payload.put(JsonConstants.AD_ID, adId);
        } catch (JSONException e) {
            // The failure is only logged, and the payload is returned without the id.
            Logger.warn(ActivityTracker.class.getSimpleName(), String.valueOf(e));
        }
        return payload;
    }

    void setEventReceiver(EventReceiver receiver) {
        eventStore.setReceiver(receiver);
    }

    static EventTracker getEventTracker(ActivityTracker tracker) {
        return tracker.eventTracker;
    }

    static EventLog getEventStore(ActivityTracker tracker) {
        return tracker.eventStore;
    }

    static EventLog getSentEventStore(ActivityTracker tracker) {
        return tracker.sentEventStore;
    }

    /** Queues an event in the store, then runs next. */
    static void dispatchEvent(ActivityTracker tracker, JSONObject json, Runnable next) {
        // The cast requires next to be a SafeRunnable; any other Runnable throws
        // ClassCastException here.
        tracker.queue.sendReport(JsBridge.fromJson(json), (SafeRunnable) next);
    }

    /** Sends a batch at once when the queue holds one, else after the delay. */
    static void flushEvents(ActivityTracker tracker) {
        tracker.queue.fetchCount(new ActivityTrackerScheduleCheckCallback(tracker, false));
    }

    static boolean isReady(ActivityTracker tracker, int count) {
        // Returns true from BATCH_SIZE up: a count of 9 is not ready, while 10 or 12 is.
        return count >= BATCH_SIZE;
    }

    static long getRetryDelay(ActivityTracker tracker) {
        return RETRY_DELAY_MS;
    }

    static Thread.UncaughtExceptionHandler getDefaultHandler(ActivityTracker tracker) {
        return tracker.defaultHandler;
    }

    static List<AccessMonitor.Listener> getCallbacks(ActivityTracker tracker) {
        return tracker.callbacks;
    }

    static EventSender getDispatcher(ActivityTracker tracker) {
        return tracker.dispatcher;
    }

    static ReportUrlBuilder getBuilder(ActivityTracker tracker) {
        return tracker.builder;
    }

    static String getAppKey(ActivityTracker tracker) {
        return tracker.settings.getAppKey();
    }

    static Handler getHandler(ActivityTracker tracker) {
        return tracker.handler;
    }

    /** Posts up to one batch of the queue; the store keeps it until the server answers. */
    static void performCheck(final ActivityTracker tracker) {
        // Loads at most BATCH_SIZE records. An empty load ends the cycle with nothing scheduled.
        tracker.queue.loadItems(BATCH_SIZE, new JsBridge.ListCallback() {
            @Override
            public void onItems(final List<EventRecord> batch) {
                if (batch.isEmpty()) {
                    return;
                }
                // Copies the payloads into one JSONArray in load order, so a single post carries
                // the whole batch.
                JSONArray events = new JSONArray();
                for (EventRecord record : batch) {
                    events.put(record.getPayload());
                }
                ResponseListener done = new ResponseListener() {
                    @Override
                    public void onResponse(TrackingEvent event) {
                        // The batch's records go to sendItem only after a response. The queue is
                        // then counted again, so a remaining full batch goes out next.
                        for (EventRecord record : batch) {
                            tracker.queue.sendItem(record);
                        }
                        flushEvents(tracker);
                    }

                    @Override
                    public void onFailure(TrackingEvent event, String message) {
                        // The records stay in the store, so the retry reloads and posts them
                        // again.
                        scheduleRetry(tracker);
                    }
                };
                // Posts through the dispatcher stored under the null name, which all batch posts
                // share. ActivityTrackerSendEventListener receives the events, the records and
                // done.
                tracker.dispatcherFor(null).postEvents(events, false, new ActivityTrackerSendEventListener(tracker, events, batch, done));
            }
        });
    }

    static void scheduleRetry(final ActivityTracker tracker) {
        // Runs on the tracker's own thread after RETRY_DELAY_MS. Each failure schedules one more
        // attempt, with no limit on the number of attempts.
        tracker.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                performCheck(tracker);
            }
        }, getRetryDelay(tracker));
    }
}
