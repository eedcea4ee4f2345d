package com.belbeza.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belbeza.notifications.Utils.RegistrationUtils;

/**
 * Takes what the push services deliver: a message goes to the game when it will process it, else it
 * is shown; a registration id is kept as the device token.
 */
public class PushMessagesHandler
{
    public static void processMessage(Context context, Intent intent)
    {
        Bundle data = intent.getExtras();
        NotificationWrapper notification = NotificationWrapper.fromBundle(data == null ? new Bundle() : data, true);

        INotificationCompatibility compatibility = NotificationService.getCompatibility();
        if(compatibility == null || !compatibility.gameWillProcessNotification(notification.container))
            NotificationService.show(context, notification);
    }

    public static void register(Context context, String registrationId)
    {
        RegistrationUtils.setRegistrationId(context, registrationId, NotificationService.TOKEN_KEY);
    }
}
