package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.DisplayCutout;
import android.view.InsetsController;
import android.view.InsetsState;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginCallback;
import com.belbeza.gs.plugin.core.context.PluginEvent;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.belbeza.gsma.unity.UnityMobileAdditions;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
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
 * prints what they return. Robolectric is the Android host: after each call it starts the plug-in's own
 * activities as the manifest declares them and prints what would go to other apps. The device and its
 * user are set by: -Dapps='[["package","action","mime/type or scheme"], ...]' (installed apps),
 * -Dbutton=n (the dialog button the user taps, from 1), -Dgrant=perm,perm (permissions the user grants),
 * -Dimage=file (the image the user picks or photographs; without it the user cancels),
 * -Dchoose=package (the app chosen in the share sheet), -Dcutout=left,top,right,bottom (the display cutout
 * changes to these safe insets once the plug-ins are created), -Dmanufacturer=name and -DadvertisingId=id
 * (the device's maker and the advertising id in its secure settings, as Amazon devices keep it).
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    /** The plug-ins Unity can create, by -Dplugin name, with the callback handles Unity gives. */
    private static final Map<String, Function<IPluginContext, Object>> PLUGINS = new LinkedHashMap<>();

    static {
        PLUGINS.put("additions", context -> new UnityMobileAdditions(context, 1, 2, 3));
    }

    private Activity game;
    private int toasts;

    @Test
    public void run() throws Exception {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        for (JsonElement app : JsonParser.parseString(System.getProperty("apps", "[]")).getAsJsonArray()) {
            install(app.getAsJsonArray());
        }
        if (System.getProperty("manufacturer") != null) {
            ShadowBuild.setManufacturer(System.getProperty("manufacturer"));
        }
        if (System.getProperty("advertisingId") != null) {
            Settings.Secure.putString(game.getContentResolver(), "advertising_id", System.getProperty("advertisingId"));
            Settings.Secure.putInt(game.getContentResolver(), "limit_ad_tracking", 0);
        }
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
        // "${data}" in a call stands for the game's data folder (Unity's persistentDataPath).
        String calls = System.getProperty("calls", "[]").replace("${data}", game.getExternalFilesDir(null).getPath());
        for (JsonElement call : JsonParser.parseString(calls).getAsJsonArray()) {
            JsonArray args = call.getAsJsonArray().deepCopy();
            String name = args.remove(0).getAsString();
            call(plugins, name, args);
            android();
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

    private void install(JsonArray app) throws Exception {
        String pkg = app.get(0).getAsString();
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        shadowOf(game.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(app.get(1).getAsString());
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (app.size() > 2 && app.get(2).getAsString().contains("/")) {
            filter.addDataType(app.get(2).getAsString());
        } else if (app.size() > 2) {
            filter.addDataScheme(app.get(2).getAsString());
        }
        shadowOf(game.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** Android's part: starts the plug-in's activities, shows what goes to other apps, plays the user. */
    private void android() throws Exception {
        List<Activity> running = new ArrayList<>();
        Intent intent;
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("android shows a toast: " + ShadowToast.getTextOfLatestToast());
        }
        while ((intent = shadowOf(game).getNextStartedActivity()) != null) {
            ComponentName component = intent.getComponent();
            if (component != null && component.getPackageName().equals(game.getPackageName())) {
                System.out.println("android starts " + component.getClassName());
                Activity activity = Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup().get();
                running.add(activity);
                user(activity);
            } else if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                System.out.println("android sends to another app: " + describe(intent));
                answer(running, intent);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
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

    /** The user's answer to a dialog or a permission request that a plug-in activity shows. */
    private void user(Activity activity) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            List<Button> buttons = new ArrayList<>();
            buttons(dialog.getWindow().getDecorView(), buttons);
            List<String> texts = new ArrayList<>();
            buttons.forEach(b -> texts.add(b.getText().toString()));
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage() + " " + texts);
            Button tapped = buttons.get(Integer.parseInt(System.getProperty("button", "1")) - 1);
            System.out.println("user taps " + tapped.getText());
            tapped.performClick();
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            List<String> granted = Arrays.asList(System.getProperty("grant", "").split(","));
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                boolean grant = granted.contains(request.requestedPermissions[i]);
                if (grant) {
                    shadowOf(game.getApplication()).grantPermissions(request.requestedPermissions[i]);
                }
                results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                System.out.println("user " + (grant ? "grants " : "denies ") + request.requestedPermissions[i]);
            }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    private static void buttons(View view, List<Button> found) {
        if (view instanceof Button && view.isShown() && ((Button) view).getText().length() > 0) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The other app's and the user's answer: a picked or photographed image, or the app chosen to share with. */
    private void answer(List<Activity> running, Intent intent) throws Exception {
        String image = System.getProperty("image");
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && System.getProperty("choose") != null) {
            String pkg = System.getProperty("choose");
            System.out.println("user chooses " + pkg);
            IntentSender chosen = intent.getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER");
            chosen.sendIntent(game, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName(pkg, pkg + ".Main")), null, null);
        }
        for (Activity activity : running) {
            ShadowActivity.IntentForResult forResult = shadowOf(activity).peekNextStartedActivityForResult();
            if (forResult == null || !forResult.intent.filterEquals(intent)) {
                continue;
            }
            shadowOf(activity).getNextStartedActivityForResult();
            Intent result = null;
            if (image != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(forResult.intent.getAction())) {
                // The camera app writes the photo where the content URI points: the provider's "external" root.
                Uri output = forResult.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                Files.copy(Paths.get(image), new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
                result = new Intent();
            } else if (image != null && Intent.ACTION_GET_CONTENT.equals(forResult.intent.getAction())) {
                result = new Intent().setData(Uri.fromFile(new File(image)));
            }
            System.out.println(result == null ? "user cancels" : "user gives " + image);
            shadowOf(activity).receiveResult(forResult.intent, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        }
    }

    private static String describe(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            extras.size();
        }
        return intent + (extras == null ? "" : " " + extras);
    }
}
