// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

/**
 * Hands the result of a native dialog to its callback: an "error" extra is an error, a cancelled
 * result completes with the "cancel" gesture.
 */
public class UiLifecycleHelper {
    private FacebookDialog.PendingCall pendingCall;

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void trackPendingDialogCall(FacebookDialog.PendingCall call) {
        pendingCall = call;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback callback) {
        FacebookDialog.PendingCall call = pendingCall;
        if (call == null || requestCode != FacebookDialog.REQUEST_CODE) {
            return;
        }
        pendingCall = null;
        Bundle results = (data != null && data.getExtras() != null) ? data.getExtras() : new Bundle();
        if (results.containsKey("error")) {
            callback.onError(call, new FacebookException(results.getString("error")), results);
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            results.putString(FacebookDialog.COMPLETION_GESTURE, "cancel");
        }
        callback.onComplete(call, results);
    }
}
