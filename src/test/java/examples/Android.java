package examples;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Android's part in the examples, with the device and its user. Robolectric only records the activities
 * that an app starts; after each call, {@link #run} starts each activity of the app's own package that the
 * host activity, or an activity started so, asks for, prints what goes to other apps, and hands the result
 * of an activity started for a result back to the activity that asked for it. The device and its user are
 * set by: -Dapps='[["package","action","mime/type or scheme"], ...]' (installed apps), -Dbutton=n (the
 * dialog button the user taps, from 1), -Dgrant=perm,perm (permissions the user grants), -Dimage=file (the
 * image the user picks or photographs; without it the user cancels what another app shows), -Dchoose=package
 * (the app chosen in the share sheet), -Dmanufacturer=name and -DadvertisingId=id (the device's maker and the
 * advertising id in its secure settings, as Amazon devices keep it), -Daccount=name (a com.google account on
 * the device) and -DfacebookUser=id (a user signed in to Facebook: an open active Session and a current
 * AccessToken, as the Facebook app leaves them after login).
 */
public class Android {
    private final Activity host;
    private int toasts;
    private final Set<String> notified = new HashSet<>();
    private String alarms = "[]";

    public Android(Activity host) throws Exception {
        this.host = host;
        ShadowAlarmManager.setAutoSchedule(true);
        for (JsonElement app : JsonParser.parseString(System.getProperty("apps", "[]")).getAsJsonArray()) {
            install(app.getAsJsonArray());
        }
        if (System.getProperty("manufacturer") != null) {
            ShadowBuild.setManufacturer(System.getProperty("manufacturer"));
        }
        if (System.getProperty("advertisingId") != null) {
            Settings.Secure.putString(host.getContentResolver(), "advertising_id", System.getProperty("advertisingId"));
            Settings.Secure.putInt(host.getContentResolver(), "limit_ad_tracking", 0);
        }
        if (System.getProperty("account") != null) {
            shadowOf(AccountManager.get(host)).addAccount(new Account(System.getProperty("account"), "com.google"));
        }
        if (System.getProperty("facebookUser") != null) {
            Session.setActiveSession(new Session(host));
            AccessToken.setCurrentAccessToken(new AccessToken("token-" + System.getProperty("facebookUser"), System.getProperty("facebookUser"), "facebook"));
        }
    }

    private void install(JsonArray app) throws Exception {
        String pkg = app.get(0).getAsString();
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(app.get(1).getAsString());
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (app.size() > 2 && app.get(2).getAsString().contains("/")) {
            filter.addDataType(app.get(2).getAsString());
        } else if (app.size() > 2) {
            filter.addDataScheme(app.get(2).getAsString());
        }
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** After a call: lets the given time pass, shows alarms, notifications and toasts, and starts what the host asked for. */
    public void run(long wait) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
        List<String> pending = new ArrayList<>();
        shadowOf((AlarmManager) host.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().forEach(a -> pending.add(a.triggerAtTime + (a.interval > 0 ? " every " + a.interval : "")));
        if (!pending.toString().equals(alarms)) {
            System.out.println("android's pending alarms: " + (alarms = pending.toString()));
        }
        for (Notification shown : shadowOf((NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (notified.add(System.identityHashCode(shown) + " " + shown.number)) {
                System.out.println("android shows notification " + shown.extras.get(Notification.EXTRA_TITLE) + " / " + shown.extras.get(Notification.EXTRA_TEXT) + ", badge " + shown.number);
                if (Boolean.getBoolean("open")) {
                    System.out.println("user opens it");
                    host.setIntent(shadowOf(shown.contentIntent).getSavedIntent());
                }
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("android shows a toast: " + ShadowToast.getTextOfLatestToast());
        }
        start(host);
    }

    /**
     * Starts what the asker has asked for since its last step. Robolectric keeps one list of started
     * activities for all, so each step of an activity is followed at once by this, which makes the asker known.
     */
    private void start(Activity asker) throws Exception {
        Intent intent;
        shadowOf(Looper.getMainLooper()).idle();
        while ((intent = shadowOf(asker).getNextStartedActivity()) != null) {
            int requestCode = shadowOf(asker).getNextStartedActivityForResult().requestCode;
            ComponentName component = intent.getComponent();
            if (component != null && component.getPackageName().equals(host.getPackageName())) {
                System.out.println("android starts " + component.getClassName());
                Activity activity = Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup().get();
                start(activity);
                user(activity);
                start(activity);
                if (requestCode >= 0 && activity.isFinishing()) {
                    Intent result = shadowOf(activity).getResultIntent();
                    System.out.println(component.getClassName() + " returns " + shadowOf(activity).getResultCode() + (result == null ? "" : " " + describe(result)));
                    shadowOf(asker).receiveResult(intent, shadowOf(activity).getResultCode(), result);
                }
            } else if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                System.out.println("android sends to another app: " + describe(intent));
                answer(asker, intent, requestCode);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The user's answer to a dialog or a permission request that an activity shows. */
    private void user(Activity activity) throws Exception {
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
                    shadowOf(host.getApplication()).grantPermissions(request.requestedPermissions[i]);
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

    /**
     * The other app's and the user's answer: the app chosen to share with and, to an activity started for a
     * result, a picked or photographed image; else the user cancels.
     */
    private void answer(Activity asker, Intent intent, int requestCode) throws Exception {
        String image = System.getProperty("image");
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && System.getProperty("choose") != null) {
            String pkg = System.getProperty("choose");
            System.out.println("user chooses " + pkg);
            IntentSender chosen = intent.getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER");
            chosen.sendIntent(host, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName(pkg, pkg + ".Main")), null, null);
        }
        if (requestCode < 0) {
            return;
        }
        Intent result = null;
        if (image != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            // The camera app writes the photo where the content URI points: the provider's "external" root.
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Files.copy(Paths.get(image), new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment()).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            result = new Intent();
        } else if (image != null && Intent.ACTION_GET_CONTENT.equals(intent.getAction())) {
            result = new Intent().setData(Uri.fromFile(new File(image)));
        }
        System.out.println(result == null ? "user cancels" : "user gives " + image);
        shadowOf(asker).receiveResult(intent, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
    }

    private static String describe(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            extras.size();
        }
        return intent + (extras == null ? "" : " " + extras);
    }
}
