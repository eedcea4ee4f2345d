package com.belbeza.gs.plugin.storekit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginCallback;
import com.belbeza.gs.plugin.core.context.PluginEvent;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.util.concurrent.LinkedBlockingQueue;

/** Test host: the part Unity plays, handing Storekit a context that keeps the events. */
class Host implements IPluginContext {
    final LinkedBlockingQueue<PluginEvent> events = new LinkedBlockingQueue<>();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    public void event(PluginEvent event) { events.add(event); }
    public void callback(PluginCallback callback) { }
    public void log(PluginLog log) { }
    public Activity getActivity() { return activity; }

    /** Runs the main looper until the next event arrives; it must be the named one. Returns its Data. */
    JsonObject next(String name) throws InterruptedException {
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        PluginEvent event = events.poll();
        assertEquals(name, event == null ? null : event.getEvent());
        return JsonParser.parseString(JsonParser.parseString(event.toJson()).getAsJsonObject().get("Data").getAsString()).getAsJsonObject();
    }
}
