// Stand-in for the old GCM client helper's GCMBaseIntentService (Google Cloud Messaging, a push
// service that has been shut down): hands the REGISTRATION and RECEIVE intents it is started with to
// the hooks of its subclass.
package com.belbeza.notifications.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

    protected GCMBaseIntentService() {
        super("GCMIntentService");
    }

    protected abstract String[] getSenderIds(Context context);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            onMessage(this, intent);
        } else if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
            if (intent.getStringExtra("error") != null) onError(this, intent.getStringExtra("error"));
            else if (intent.getStringExtra("unregistered") != null) onUnregistered(this, intent.getStringExtra("unregistered"));
            else onRegistered(this, intent.getStringExtra("registration_id"));
        }
    }
}
