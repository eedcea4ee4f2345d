/*
 * Tests FacebookLib's "dialog" function end to end. AS3 passes a method name, JSON params and a
 * recording callback, and FacebookLib starts FacebookGraphActivity. The test builds that activity,
 * then either presses a button on its AlertDialog or feeds it a result from the native app, and
 * reads what reached the callback. Each test starts signed in; clearing the token, or installing
 * com.facebook.katana, selects the other paths. Every dialog ends in one callback call, and errors
 * arrive as {error={code, message}}.
 */
package com.mivofen.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.facebook.AccessToken;
import com.facebook.Session;
import com.mivofen.ane.Extension;

import examples.ActionScriptSide;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FacebookGraphActivityTest {
    private ActionScriptSide as3;
    private Activity host;
    private FacebookLib lib;

    @Before
    public void setUp() throws Exception {
        as3 = ActionScriptSide.start(Extension.class.getName(), FacebookLib.class.getName(), null);
        lib = (FacebookLib) as3.context;
        host = lib.getActivity();
        // An open session and a current token make the dialogs run signed in unless a test clears
        // the token.
        Session.setActiveSession(new Session(host));
        AccessToken.setCurrentAccessToken(new AccessToken("token", "1234", "facebook"));
    }

    /** Asks for a dialog as AS3 does (params as JSON), and starts the activity as Android does. */
    private FacebookGraphActivity dialog(String method, String params) throws Exception {
        // {Function: done} becomes an AS3 function whose calls are recorded as "AS3 function
        // done(...)".
        as3.call("dialog", ActionScriptSide.string(method), as3.fromJson(new JSONObject(params)), as3.fromJson(new JSONObject("{Function: done}")));
        // The intent FacebookLib started is used to build the activity, as Android would. The
        // following idle lets anything the activity posted reach AS3.
        Intent intent = shadowOf(host).getNextStartedActivity();
        FacebookGraphActivity activity = Robolectric.buildActivity(FacebookGraphActivity.class, intent).setup().get();
        as3.idle();
        return activity;
    }

    /**
     * Clicks a button of the most recent AlertDialog, then idles so the callback is delivered.
     */
    private void press(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        as3.idle();
    }

    /** What reached AS3 functions, as "name(args)". */
    private List<String> reachedAs3() {
        // Keeps only callback calls and strips the 13-character "AS3 function " prefix, so entries
        // read like done({...}).
        return as3.lines.stream().filter(l -> l.startsWith("AS3 function ")).map(l -> l.substring(13)).collect(Collectors.toList());
    }

    @Test
    public void feedDialogSendsItsParamsToTheCallback() throws Exception {
        FacebookGraphActivity activity = dialog("feed", "{name: 'High score'}");
        press(AlertDialog.BUTTON_POSITIVE);
        // The positive button passes the params back to the callback as they were given.
        assertEquals("[done({name=\"High score\"})]", reachedAs3().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void requestDialogCancelReachesTheCallback() throws Exception {
        dialog("apprequests", "{message: 'Join me'}");
        press(AlertDialog.BUTTON_NEGATIVE);
        // The negative button reaches the callback as code 1, "Cancelled".
        assertEquals("[done({error={code=1, message=\"Cancelled\"}})]", reachedAs3().toString());
    }

    @Test
    public void withoutSignInOrFacebookAppDialogsFail() throws Exception {
        AccessToken.setCurrentAccessToken(null);
        dialog("game_request", "{message: 'Join me'}");
        dialog("feed", "{name: 'High score'}");
        dialog("share_open_graph", "{}");
        // Without a token or the app, each of the three dialogs fails, with one callback each and
        // code 0 plus its own message.
        assertEquals(3, reachedAs3().size());
        assertTrue(reachedAs3().get(0).contains("code=0, message=\"com.facebook.FacebookException: Attempted to use a session that was not open\""));
        assertTrue(reachedAs3().get(1).contains("code=0, message=\"Can't present share dialog\""));
        assertTrue(reachedAs3().get(2).contains("code=0, message=\"Can't present open graph action dialog\""));
    }

    @Test
    public void nativeDialogsReturnThroughTheFacebookApp() throws Exception {
        AccessToken.setCurrentAccessToken(null);
        PackageInfo app = new PackageInfo();
        app.packageName = "com.facebook.katana";
        // With the app package installed, dialogs go to the native app through
        // startActivityForResult.
        shadowOf(host.getPackageManager()).installPackage(app);
        FacebookGraphActivity activity = dialog("share_open_graph",
                "{action_properties: '{\"level\":{\"title\":\"Castle\"},\"score\":7}', action_type: 2}");
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String action = request.getBundleExtra("params").getString("action");
        // The request sent to the app carries an action whose type is "askfor" and which includes
        // the nested level title. It also names "level" as the preview property.
        assertTrue(action, action.contains("\"type\":\"askfor\"") && action.contains("\"title\":\"Castle\""));
        assertEquals("level", request.getBundleExtra("params").getString("previewPropertyName"));
        // An OK result with completionGesture reaches the callback as {completionGesture="post"}.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("completionGesture", "post"));
        activity = dialog("feed", "{link: 'https://example.com'}");
        request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled result with no data reaches the callback as code 1, "Cancelled".
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        activity = dialog("feed", "{link: 'https://example.com'}");
        request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // An OK result that carries an error extra reaches the callback as code 0, with the
        // message wrapped as a FacebookException.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("error", "Network down"));
        // Runs the callbacks posted by the last result before the list is read.
        as3.idle();
        assertEquals("done({completionGesture=\"post\"})", reachedAs3().get(0));
        assertTrue(reachedAs3().get(1).contains("code=1, message=\"Cancelled\""));
        assertTrue(reachedAs3().get(2).contains("code=0, message=\"com.facebook.FacebookException: Network down\""));
    }
}
