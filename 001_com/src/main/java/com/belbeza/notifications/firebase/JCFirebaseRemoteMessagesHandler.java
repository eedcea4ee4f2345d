package com.belbeza.notifications.firebase;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

/**
 * A handler that gets each Firebase push message before the notifications plug-in shows it. Handlers
 * are named in the manifest meta-data "JCFirebaseRemoteMessagesHandlers", separated by ";". Returns
 * true when it has handled the message, which is then not shown.
 */
public interface JCFirebaseRemoteMessagesHandler
{
    boolean processRemoteMessage(Context context, RemoteMessage message);
}
