/*
 * Rebuilds the notification from the alarm intent's extras, always marked as not pushed, and
 * passes it to NotificationService.
 */
package com.belbeza.notifications.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belbeza.notifications.NotificationService;
import com.belbeza.notifications.NotificationWrapper;

/**
 * Fired by the alarm of a local notification: shows it, and forgets it unless it repeats.
 */
public class LocalNotificationReceiver extends BroadcastReceiver
{
    public static final String EXTRA_REPEAT_INTERVAL = "repeatInterval";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        NotificationWrapper notification = NotificationWrapper.fromBundle(intent.getExtras(), false);
        // A missing or zero repeat interval means a one-shot alarm, so its id is forgotten before
        // showing. Repeating ones keep theirs.
        if(intent.getLongExtra(EXTRA_REPEAT_INTERVAL, 0) <= 0)
            NotificationService.forget(context, notification.container.getId());

        NotificationService.show(context, notification);
    }
}
