/*
 * Tests UnityMobileAdditions inside a Robolectric activity, through a context stub that records
 * each plug-in event and callback as JSON. The constructor's numbers 1, 2 and 3 come back as
 * callback ids: 1 for the dialog answer, 2 for permission results and 3 for the share choice. Many
 * features start a helper activity of the plug-in. launched() rebuilds that activity from the
 * intent the game started, and install() registers fake apps so that intent resolution and
 * canShareToApp can find them. Tests then act on the helper activity and check the recorded JSON,
 * the started intents and that the helper finishes.
 */
package com.belbeza.gsma.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginCallback;
import com.belbeza.gs.plugin.core.context.PluginEvent;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.belbeza.gsma.imagePicker.NativeCamera;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityMobileAdditionsTest {
    /**
     * Event JSON strings in arrival order, reset for each test because JUnit creates a new
     * instance per test.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Callback JSON strings in arrival order; callbacks carry the CallbackId given at
     * construction.
     */
    private final List<String> callbacks = new ArrayList<>();
    private Activity game;
    private UnityMobileAdditions additions;

    @Before
    public void setUp() {
        // FileProvider keeps each authority's roots statically; each test has its own data folder.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        additions = new UnityMobileAdditions(new IPluginContext() {
            public void event(PluginEvent event) { events.add(event.toJson()); }
            public void callback(PluginCallback callback) { callbacks.add(callback.toJson()); }
            // Log entries are dropped, so tests can check only events and callbacks.
            public void log(PluginLog log) { }
            public Activity getActivity() { return game; }
        }, 1, 2, 3);
    }

    /** Starts the plug-in's next activity as Android would. */
    private Activity launched() throws Exception {
        // Takes the next intent started from the game, which removes it from the queue. It must
        // therefore follow the call that starts the helper activity, and it fails if nothing was
        // started.
        Intent intent = shadowOf(game).getNextStartedActivity();
        // The class is loaded by the name in the intent's component, so the helper activity runs
        // its full lifecycle with its own intent.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Installs an app whose activity handles the given action (with the scheme or mime type, if given). */
    private void install(String pkg, String action, String scheme, String type) {
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        // The activity must exist in the shadow package manager before a filter can be attached to
        // it.
        shadowOf(game.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents and the queries that find their handlers normally match only filters in
        // CATEGORY_DEFAULT, so without it the fake app would not be found.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            if (scheme != null) filter.addDataScheme(scheme);
            if (type != null) filter.addDataType(type);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // The checked exception is turned into a test failure, since a bad mime type here is a
            // test bug.
            throw new AssertionError(e);
        }
        shadowOf(game.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void dialogHandsTheChosenButtonToTheGameOnce() throws Exception {
        // The empty middle label is left out, so only two buttons are shown. The expected callback
        // still reports "No" as response 2, its position among the three labels.
        additions.showDialog("Title", "Message", "Yes", "", "No");
        Activity popup = launched();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup buttons = (ViewGroup) shadowOf(dialog).getView();
        assertEquals(2, buttons.getChildCount());
        Button no = (Button) buttons.getChildAt(1);
        assertEquals("No", no.getText().toString());
        no.performClick();
        // A second click must not send a second callback; the list holds exactly one entry.
        no.performClick();
        assertEquals(List.of("{\"CallbackId\":1,\"Data\":\"{\\\"response\\\":2}\"}"), callbacks);
        assertTrue(popup.isFinishing());
    }

    @Test
    public void toastShowsTheText() {
        additions.toast("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void safeAreaFollowsTheDisplayCutout() {
        // With no cutout, all four insets are zero.
        assertEquals("{\"top\":0,\"bottom\":0,\"left\":0,\"right\":0}", additions.getUnitySafeAreaInset());
        View decor = game.getWindow().getDecorView();
        android.view.InsetsController controller = decor.getViewRootImpl().getInsetsController();
        // Copies the controller's current insets state, then adds an 80 px top cutout whose
        // bounding rect spans x 100 to 200 and y 0 to 80.
        android.view.InsetsState state = new android.view.InsetsState(controller.getState(), true);
        state.setDisplayCutout(new android.view.DisplayCutout(android.graphics.Insets.of(0, 80, 0, 0), null, new android.graphics.Rect(100, 0, 200, 80), null, null));
        controller.onStateChanged(state);
        // Listener work is posted to the main looper; idling it runs that work before the
        // assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The change is reported once, as a dcchange event with empty data, after which the top
        // inset reads 80.
        assertEquals(List.of("{\"Event\":\"com.belbeza.gsma.view.dcchange\",\"Data\":\"{}\"}"), events);
        assertEquals("{\"top\":80,\"bottom\":0,\"left\":0,\"right\":0}", additions.getUnitySafeAreaInset());
    }

    @Test
    public void sharesToStoriesAndMessengerOnceTheAppIsThere() throws Exception {
        File image = new File(game.getCacheDir(), "story.jpg");
        // One byte is enough; the file only has to exist to be shared.
        Files.write(image.toPath(), new byte[]{1});
        String fb = "{\"TargetApp\":\"facebook-stories\",\"FBAppId\":\"42\",\"ImagePath\":\"" + image + "\"}";
        String ig = "{\"TargetApp\":\"instagram-stories\",\"ImagePath\":\"" + image + "\"}";
        String messenger = "{\"TargetApp\":\"facebook-messenger\",\"Link\":\"https://x.org\"}";
        // No handler app is installed yet, so the story share cannot go ahead.
        assertFalse(additions.canShareToApp(fb));
        install("com.facebook.katana", "com.facebook.stories.ADD_TO_STORY", null, "*/*");
        install("com.instagram.android", "com.instagram.share.ADD_TO_STORY", null, "*/*");
        // The messenger target is matched by an ACTION_VIEW handler for the fb-messenger scheme,
        // not by a mime type.
        install("com.facebook.orca", Intent.ACTION_VIEW, "fb-messenger", null);
        assertTrue(additions.canShareToApp(fb) && additions.canShareToApp(ig) && additions.canShareToApp(messenger));

        additions.shareToApp(fb);
        Intent sent = shadowOf(game).getNextStartedActivity();
        assertEquals("com.facebook.stories.ADD_TO_STORY", sent.getAction());
        // The cache file is exposed through the FileProvider under its cache root; files-dir and
        // camera files appear under files and external/pic.
        assertEquals("content://com.mivofen.ane.app.share.provider/cache/story.jpg", sent.getData().toString());
        // The FBAppId from the request JSON is passed on as the application-id extra.
        assertEquals("42", sent.getStringExtra("com.facebook.platform.extra.APPLICATION_ID"));
        additions.shareToApp(ig);
        sent = shadowOf(game).getNextStartedActivity();
        assertEquals("com.instagram.share.ADD_TO_STORY", sent.getAction());
        assertEquals("com.mivofen.ane.app", sent.getStringExtra("source_application"));
        additions.shareToApp(messenger);
        assertEquals("fb-messenger://share/?link=https%3A%2F%2Fx.org", shadowOf(game).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareToAnAbsentOrUnsupportedAppFails() {
        // Covers two cases: the messenger target with no app installed, and a TargetApp the
        // plug-in does not handle. Both must report false and throw without starting any activity.
        for (String data : new String[]{"{\"TargetApp\":\"facebook-messenger\",\"Link\":\"l\"}", "{\"TargetApp\":\"tiktok\"}"}) {
            assertFalse(additions.canShareToApp(data));
            try {
                additions.shareToApp(data);
                fail();
            } catch (RuntimeException expected) {
                assertNull(shadowOf(game).getNextStartedActivity());
            }
        }
    }

    @Test
    public void shareSheetLeavesOutBlacklistedAppsAndReportsTheChosenOne() throws Exception {
        install("com.whatsapp", Intent.ACTION_SEND, null, "*/*");
        install("com.twitter.android", Intent.ACTION_SEND, null, "*/*");
        File image = new File(game.getFilesDir(), "shot.png");
        Files.write(image.toPath(), new byte[]{1});
        // Set before share, because the blacklist is applied when the chooser is built.
        additions.setBlacklistApps(new String[]{"com.twitter.android"});
        additions.share("text", "Share via", "subject", image.getPath());

        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://com.mivofen.ane.app.share.provider/files/shot.png", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals("subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the blacklisted package is excluded; the other installed sender stays in the
        // chooser.
        Object[] excluded = chooser.getParcelableArrayExtra(Intent.EXTRA_EXCLUDE_COMPONENTS);
        assertEquals(1, excluded.length);
        assertEquals("com.twitter.android", ((ComponentName) excluded[0]).getPackageName());

        // The chooser carries an IntentSender under this key. Firing it with
        // EXTRA_CHOSEN_COMPONENT acts as the user's pick.
        IntentSender chosen = chooser.getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER");
        chosen.sendIntent(game, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.whatsapp", "com.whatsapp.Main")), null, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Callback 3 gives the package name as both activity and label, with result -1.
        assertEquals(List.of("{\"CallbackId\":3,\"Data\":\"{\\\"activity\\\":\\\"com.whatsapp\\\",\\\"label\\\":\\\"com.whatsapp\\\",\\\"result\\\":-1}\"}"), callbacks);
    }

    @Test
    public void pickedImageIsCopiedAndReportedAndACancelledPickSendsNothing() throws Exception {
        File source = new File(game.getFilesDir(), "gallery.jpg");
        Files.write(source.toPath(), new byte[]{7, 8});
        additions.showImagePicker("photo", "");
        Activity picker = launched();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Returns a file URI with two bytes as the picked image.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        assertEquals(1, events.size());
        String data = JsonParser.parseString(events.get(0)).getAsJsonObject().get("Data").getAsString();
        String path = JsonParser.parseString(data).getAsJsonObject().get("path").getAsString();
        assertTrue(events.get(0).startsWith("{\"Event\":\"com.belbeza.gsma.imagePicker.complete\""));
        // The reported path is a copy whose length matches the two-byte source.
        assertEquals(2, new File(path).length());
        assertTrue(picker.isFinishing());

        additions.showImagePicker("photo", "");
        picker = launched();
        // A cancelled pick sends no event, yet the picker still finishes.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, events.size());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void photoFromTheCameraIsReported() throws Exception {
        // Without a capture handler installed, the camera request has nowhere to go.
        install("com.android.camera", MediaStore.ACTION_IMAGE_CAPTURE, null, null);
        additions.takePhotoFromCamera();
        Activity camera = launched();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(output.toString().startsWith("content://com.mivofen.ane.app.share.provider/external/pic"));
        // The result carries no data intent; the event is still expected to contain the file name
        // of the output URI chosen before launch.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(1, events.size());
        assertTrue(events.get(0).contains("imagePicker.complete") && events.get(0).contains(output.getLastPathSegment()));
    }

    @Test
    public void aCameraActivityRecreatedDuringTheCaptureReportsTheFirstPhoto() throws Exception {
        install("com.android.camera", MediaStore.ACTION_IMAGE_CAPTURE, null, null);
        additions.takePhotoFromCamera();
        ActivityController<? extends Activity> camera = Robolectric.buildActivity(NativeCamera.class, shadowOf(game).getNextStartedActivity()).setup();
        Uri output = shadowOf(camera.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The activity is recreated between launch and result. The result delivered to the new
        // instance must still name the first output file, so that location has to survive
        // recreation.
        camera.recreate();
        shadowOf(camera.get()).callOnActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(events.get(0).contains(output.getLastPathSegment()));
    }

    @Test
    public void permissionRequestReportsEachResult() throws Exception {
        shadowOf(game.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        assertTrue(additions.hasPlatformPermission(android.Manifest.permission.CAMERA));
        assertFalse(additions.hasPlatformPermission(android.Manifest.permission.RECORD_AUDIO));
        // Permissions are passed as one comma-separated string and requested together in that
        // order.
        additions.requestPlatformPermissions("android.permission.CAMERA,android.permission.RECORD_AUDIO");
        Activity request = launched();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(request).getLastRequestedPermission();
        assertEquals(List.of("android.permission.CAMERA", "android.permission.RECORD_AUDIO"), List.of(asked.requestedPermissions));
        // Grants CAMERA and denies RECORD_AUDIO; callback 2 lists a true or false result for each,
        // in request order.
        request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("{\"CallbackId\":2,\"Data\":\"{\\\"results\\\":[{\\\"permission\\\":\\\"android.permission.CAMERA\\\",\\\"result\\\":true},"
                + "{\\\"permission\\\":\\\"android.permission.RECORD_AUDIO\\\",\\\"result\\\":false}]}\"}"), callbacks);
        assertTrue(request.isFinishing());
    }

    @Test
    public void advertisingIdIsReadOnAmazonDevicesOnly() {
        Settings.Secure.putString(game.getContentResolver(), "advertising_id", "ad-1");
        // Another manufacturer gets null even though an id is stored.
        assertNull(additions.getAdvertisingId());
        ShadowBuild.setManufacturer("Amazon");
        // With the manufacturer set but no limit_ad_tracking setting, the result is still null.
        assertNull(additions.getAdvertisingId());
        Settings.Secure.putInt(game.getContentResolver(), "limit_ad_tracking", 0);
        // Only after limit_ad_tracking is set to 0 is the stored id returned.
        assertEquals("ad-1", additions.getAdvertisingId());
    }
}
