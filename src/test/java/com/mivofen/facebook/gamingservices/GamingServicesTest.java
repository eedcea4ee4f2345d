/*
 * Tests GamingServices built on the FacebookLib host activity. It reports connected only with a
 * token made with "gaming". The friend finder is supported only after createFriendFinder. Media
 * uploads show a toast with a media id derived from the file's bytes. CloudGames init reads the
 * opening payload from the activity intent. Local notifications report success or an error to AS3
 * Closures. setUp installs the gaming token and the payload extra before GamingServices is
 * constructed.
 */
package com.mivofen.facebook.gamingservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.gamingservices.FriendFinderDialog;
import com.mivofen.ane.Extension;
import com.mivofen.ane.Closure;
import com.mivofen.facebook.FacebookLib;
import com.mivofen.facebook.gamingservices.cloudgames.CloudGames;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import examples.ActionScriptSide;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GamingServicesTest {
    private ActionScriptSide as3;
    private Activity host;
    private FacebookLib lib;
    private GamingServices gaming;

    @Before
    public void setUp() throws Exception {
        as3 = ActionScriptSide.start(Extension.class.getName(), FacebookLib.class.getName(), null);
        lib = (FacebookLib) as3.context;
        host = lib.getActivity();
        AccessToken.setCurrentAccessToken(new AccessToken("token", "1234", "gaming"));
        // CloudGames reports this payload extra as the opening notification payload once init
        // succeeds with a signed-in user.
        host.setIntent(new Intent().putExtra("payload", "{\"gift\":3}"));
        gaming = new GamingServices(host);
    }

    /**
     * Wraps an AS3 recording function in a Closure bound to lib, so GamingServices can report to
     * it as it would to AS3. Its calls are recorded under the given name.
     */
    private Closure closure(String name) throws Exception {
        return new Closure(lib, as3.fromJson(new JSONObject().put("Function", name)));
    }

    /** What reached AS3 functions, as "name(args)". */
    private List<String> reachedAs3() {
        // Keeps only callback calls, stripped of the "AS3 function " prefix.
        return as3.lines.stream().filter(l -> l.startsWith("AS3 function ")).map(l -> l.substring(13)).collect(Collectors.toList());
    }

    @Test
    public void connectedOnlyWithAGamingToken() {
        assertTrue(gaming.isConnected());
        // The same user and token string made with "facebook" instead of "gaming" does not count
        // as connected.
        AccessToken.setCurrentAccessToken(new AccessToken("token", "1234", "facebook"));
        assertFalse(gaming.isConnected());
        AccessToken.setCurrentAccessToken(null);
        assertFalse(gaming.isConnected());
    }

    @Test
    public void friendFinderIsSupportedOnceCreatedAndReportsItsResult() {
        // Before createFriendFinder, the dialog is not supported.
        assertFalse(gaming.supportsDialog("friend_finder"));
        final List<String> results = new ArrayList<String>();
        CallbackManager callbackManager = CallbackManager.Factory.create();
        gaming.createFriendFinder(host, callbackManager, new FacebookCallback<FriendFinderDialog.Result>() {
            public void onSuccess(FriendFinderDialog.Result result) {
                results.add("success");
            }

            public void onCancel() {
                results.add("cancel");
            }

            public void onError(FacebookException error) {
                results.add(error.getMessage());
            }
        });
        // The dialog name matches regardless of case, so "FRIEND_FINDER" is accepted; other names
        // are not.
        assertTrue(gaming.supportsDialog("FRIEND_FINDER"));
        assertFalse(gaming.supportsDialog("invite"));
        gaming.showDialog("friend_finder");
        Intent page = shadowOf(host).getNextStartedActivityForResult().intent;
        // The page URL ends with "1234", the user id given to the token.
        assertEquals("https://fb.gg/me/friendfinder/1234", page.getDataString());
        // Feeding an OK result with the dialog's request code to the callback manager produces
        // onSuccess.
        callbackManager.onActivityResult(FriendFinderDialog.REQUEST_CODE, Activity.RESULT_OK, null);
        AccessToken.setCurrentAccessToken(null);
        // Without a token, showDialog reports onError with that message instead of starting the
        // page.
        gaming.showDialog("friend_finder");
        assertEquals("[success, Friend finder needs a signed-in user]", results.toString());
    }

    @Test
    public void mediaUploadsReadTheFileAndShowTheMediaId() throws Exception {
        File image = File.createTempFile("shot", ".png");
        Files.write(image.toPath(), new byte[] { 1, 2, 3 });
        // The expected id is the name-based UUID of the file's bytes, so the same bytes always
        // give the same id.
        String id = UUID.nameUUIDFromBytes(new byte[] { 1, 2, 3 }).toString();
        gaming.uploadMedia("Shot", Uri.fromFile(image).toString(), false, false);
        as3.idle();
        assertEquals("Upload Complete. Media ID: " + id, ShadowToast.getTextOfLatestToast());
        // A second upload with both flags set also shows a toast, bringing the count to two.
        gaming.uploadMedia("Clip", Uri.fromFile(image).toString(), true, true);
        as3.idle();
        assertEquals(2, ShadowToast.shownToastCount());
        gaming.uploadMedia("Lost", Uri.fromFile(new File(image.getParent(), "missing.png")).toString(), false, false);
        AccessToken.setCurrentAccessToken(null);
        gaming.uploadMedia("Shot", Uri.fromFile(image).toString(), false, false);
        as3.idle();
        // A missing file or a cleared token means no upload and no toast, so the count stays at
        // two.
        assertEquals("neither a missing file nor a signed-out user uploads", 2, ShadowToast.shownToastCount());
    }

    @Test
    public void cloudGamesStartOnlyForASignedInUser() {
        CloudGames cloud = gaming.getCloudGames();
        AccessToken.setCurrentAccessToken(null);
        // Without a token, init leaves CloudGames uninitialized and both getters return null.
        cloud.init();
        assertFalse(cloud.initialized());
        assertNull(cloud.getOpeningNotificationPayload());
        assertNull(cloud.getInAppPurchases());
        AccessToken.setCurrentAccessToken(new AccessToken("token", "1234", "gaming"));
        cloud.init();
        // After signing in, init returns the payload from the host intent unchanged.
        assertEquals("{\"gift\":3}", cloud.getOpeningNotificationPayload());
    }

    @Test
    public void localNotificationsAreScheduledOrRefused() throws Exception {
        Map<String, Object> notification = new HashMap<String, Object>();
        notification.put("title", "Energy full");
        notification.put("body", "Come back and play");
        // The interval is a double, the form in which AS3 numbers arrive.
        notification.put("timeInterval", 3600.0);
        gaming.getCloudGames().scheduleLocalNotification(notification, closure("scheduled"));
        notification.remove("body");
        // Without a body, the Closure receives an error with code 400.
        gaming.getCloudGames().scheduleLocalNotification(notification, closure("noBody"));
        notification.put("body", "Come back and play");
        notification.put("media", "file:///missing.png");
        // A media path that does not exist is reported with code -1 and a message naming the path.
        gaming.getCloudGames().scheduleLocalNotification(notification, closure("noMedia"));
        // The Closures' calls are delivered through the main looper, so it is idled before reading
        // them.
        as3.idle();
        String log = reachedAs3().toString();
        assertTrue(log, log.contains("scheduled({})") && log.contains("noBody({error={code=400")
                && log.contains("noMedia({error={code=-1, message=\"Notification media not found: file:///missing.png\""));
    }
}
