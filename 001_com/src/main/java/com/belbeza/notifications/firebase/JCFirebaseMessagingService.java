package com.belbeza.notifications.firebase;

import android.content.Intent;
import android.util.Log;

import com.belbeza.notifications.NotificationService;
import com.belbeza.notifications.PushMessagesHandler;
import com.belbeza.utils.ContextUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives Firebase push messages. Each goes first to the handlers named in the manifest meta-data
 * "JCFirebaseRemoteMessagesHandlers" (class names separated by ";"), and the first that returns true
 * keeps it. Otherwise PushMessagesHandler hands it to the game or shows it.
 */
public class JCFirebaseMessagingService extends FirebaseMessagingService
{
    public static final String HANDLERS_METADATA_KEY = "JCFirebaseRemoteMessagesHandlers";

    @Override
    public void onMessageReceived(RemoteMessage message)
    {
        String handlers = ContextUtils.get(this).getProperty(HANDLERS_METADATA_KEY);
        if(handlers != null)
        {
            for(String name : handlers.split(";"))
            {
                try
                {
                    JCFirebaseRemoteMessagesHandler handler = (JCFirebaseRemoteMessagesHandler) Class.forName(name.trim()).getDeclaredConstructor().newInstance();
                    if(handler.processRemoteMessage(this, message)) return;
                }
                catch(ReflectiveOperationException e)
                {
                    NotificationService.log(Log.ERROR, "Could not load the remote messages handler " + name + ": " + e);
                }
            }
        }

        Intent intent = new Intent();
        for(Map.Entry<String, String> entry : message.getData().entrySet())
            intent.putExtra(entry.getKey(), entry.getValue());
        PushMessagesHandler.processMessage(this, intent);
    }
}
