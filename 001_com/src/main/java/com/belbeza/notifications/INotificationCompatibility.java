package com.belbeza.notifications;

import com.belbeza.notifications.container.NotificationContainer;
import com.belbeza.notifications.container.NotificationsPermissionResult;

/**
 * The game's side of the notifications plug-in, as NotificationService and its components call it.
 */
public interface INotificationCompatibility
{
    boolean gameWillProcessNotification(NotificationContainer container);

    void onNotificationsPermissionResolved(NotificationsPermissionResult result);
}
