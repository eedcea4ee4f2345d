package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Insets;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.InsetsController;
import android.view.InsetsState;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginCallback;
import com.belbeza.gs.plugin.core.context.PluginEvent;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.belbeza.gsma.unity.UnityMobileAdditions;
import com.belbeza.notifications.UnityNotificationManager;
import com.belbeza.notifications.firebase.JCFirebaseMessagingService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Start of the Unity plug-ins. Does Unity's part and no more: creates each plug-in named by -Dplugin
 * (comma list) as Unity does, with an IPluginContext that prints every event, callback and log, then
 * calls the methods of -Dcalls ('[["method", arg, ...], ...]'; "${data}" in it stands for the game's data
 * folder, Unity's persistentDataPath) on the first plug-in that has them and
 * prints what they return. Robolectric is the Android host; {@link Android} does Android's part after each
 * call and sets the device and its user (-Dapps, -Dbutton, -Dgrant, -Dimage, -Dchoose, -Dmanufacturer,
 * -DadvertisingId). -Dcutout=left,top,right,bottom: the display cutout changes to these safe insets once
 * the plug-ins are created.
 * Notifications: -Dwait=ms (the time that passes after each call, on Robolectric's clock), -Dopen=true (the
 * user opens the notifications shown), -Dpush='{"key":"value"}' (a push message's data, received once the
 * plug-ins exist).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.belbeza.notifications")
public class UnityExample {
    /** The plug-ins Unity can create, by -Dplugin name, with the callback handles Unity gives. */
    private static final Map<String, Function<IPluginContext, Object>> PLUGINS = new LinkedHashMap<>();

    static {
        PLUGINS.put("additions", context -> new UnityMobileAdditions(context, 1, 2, 3));
        PLUGINS.put("notifications", context -> new UnityNotificationManager(context, 4));
    }

    private Activity game;
    private Android android;

    @Test
    public void run() throws Exception {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        android = new Android(game);
        IPluginContext context = new IPluginContext() {
            public void event(PluginEvent event) { System.out.println("event: " + event.toJson()); }
            public void callback(PluginCallback callback) { System.out.println("callback: " + callback.toJson()); }
            public void log(PluginLog log) { System.out.println("log: " + log.toJson()); }
            public Activity getActivity() { return game; }
        };
        List<Object> plugins = new ArrayList<>();
        for (String name : System.getProperty("plugin", "additions").split(",")) {
            plugins.add(PLUGINS.get(name).apply(context));
        }
        if (System.getProperty("cutout") != null) {
            cutout(System.getProperty("cutout").split(","));
        }
        if (System.getProperty("push") != null) {
            Intent push = new Intent();
            JsonParser.parseString(System.getProperty("push")).getAsJsonObject().entrySet().forEach(e -> push.putExtra(e.getKey(), e.getValue().getAsString()));
            System.out.println("android receives a push: " + push.getExtras());
            Robolectric.buildService(JCFirebaseMessagingService.class, push).create().startCommand(0, 1);
            android.run(Long.getLong("wait", 0));
        }
        // "${data}" in a call stands for the game's data folder (Unity's persistentDataPath).
        String calls = System.getProperty("calls", "[]").replace("${data}", game.getExternalFilesDir(null).getPath());
        for (JsonElement call : JsonParser.parseString(calls).getAsJsonArray()) {
            JsonArray args = call.getAsJsonArray().deepCopy();
            String name = args.remove(0).getAsString();
            call(plugins, name, args);
            android.run(Long.getLong("wait", 0));
        }
    }

    private void call(List<Object> plugins, String name, JsonArray args) throws Exception {
        for (Object plugin : plugins) {
            for (Method method : plugin.getClass().getMethods()) {
                Object[] values = convert(method, name, args);
                if (values != null) {
                    try {
                        Object result = method.invoke(plugin, values);
                        System.out.println(name + args + " -> " + (method.getReturnType() == void.class ? "(void)" : result));
                    } catch (InvocationTargetException e) {
                        System.out.println(name + args + " throws " + e.getCause());
                    }
                    return;
                }
            }
        }
        System.out.println(name + args + ": no such method");
    }

    /** The arguments as the method's parameter types, or null if the method doesn't take them. */
    private static Object[] convert(Method method, String name, JsonArray args) {
        Class<?>[] types = method.getParameterTypes();
        if (!method.getName().equals(name) || types.length != args.size()) {
            return null;
        }
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            JsonElement arg = args.get(i);
            if (arg.isJsonArray() != (types[i] == String[].class)) {
                return null;
            } else if (arg.isJsonNull()) {
                values[i] = null;
            } else if (types[i] == String[].class) {
                List<String> list = new ArrayList<>();
                arg.getAsJsonArray().forEach(e -> list.add(e.getAsString()));
                values[i] = list.toArray(new String[0]);
            } else if (types[i] == long.class) {
                values[i] = arg.getAsLong();
            } else if (types[i] == int.class) {
                values[i] = arg.getAsInt();
            } else if (types[i] == boolean.class) {
                values[i] = arg.getAsBoolean();
            } else if (types[i] == String.class) {
                values[i] = arg.getAsString();
            } else {
                return null;
            }
        }
        return values;
    }

    /** The device's display cutout changes to the given safe insets (left, top, right, bottom). */
    private void cutout(String[] ltrb) {
        System.out.println("android changes the display cutout to " + Arrays.toString(ltrb));
        InsetsController controller = game.getWindow().getDecorView().getViewRootImpl().getInsetsController();
        InsetsState state = new InsetsState(controller.getState(), true);
        Insets safe = Insets.of(Integer.parseInt(ltrb[0]), Integer.parseInt(ltrb[1]), Integer.parseInt(ltrb[2]), Integer.parseInt(ltrb[3]));
        state.setDisplayCutout(new DisplayCutout(safe, null, null, null, null));
        controller.onStateChanged(state);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
