package com.mivofen.facebook.gamingservices.dialogs;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.gamingservices.FriendFinderDialog;

/**
 * The friend finder dialog. Its result reaches the callback once the activity result is handed to
 * the callback manager.
 */
public class FriendFinder implements IDialog {
    private FriendFinderDialog dialog;

    @SuppressWarnings("unchecked")
    public FriendFinder(Activity activity, CallbackManager callbackManager, FacebookCallback callback) {
        dialog = new FriendFinderDialog(activity);
        dialog.registerCallback(callbackManager, callback);
    }

    @Override
    public void show() {
        dialog.show();
    }
}
