// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook.gamingservices;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

/**
 * Opens the friend finder page for the signed-in user's app; the activity result, routed through
 * the CallbackManager, succeeds on RESULT_OK and cancels otherwise.
 */
public class FriendFinderDialog {
    public static final int REQUEST_CODE = 64219;

    public static final class Result {
    }

    private final Activity activity;
    private FacebookCallback<Result> callback;

    public FriendFinderDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Result> callback) {
        this.callback = callback;
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.ResultHandler() {
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    callback.onSuccess(new Result());
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    public void show() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token == null) {
            if (callback != null) {
                callback.onError(new FacebookException("Friend finder needs a signed-in user"));
            }
            return;
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://fb.gg/me/friendfinder/" + token.getApplicationId())), REQUEST_CODE);
    }
}
