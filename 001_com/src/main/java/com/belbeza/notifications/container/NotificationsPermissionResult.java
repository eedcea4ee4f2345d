package com.belbeza.notifications.container;

import com.belbeza.gs.plugin.core.json.JSONSerializable;

/**
 * Status of the notification permission: 0 not determined, 1 denied, 2 granted.
 */
public class NotificationsPermissionResult extends JSONSerializable
{
    public final int status;

    public NotificationsPermissionResult(int status)
    {
        this.status = status;
    }
}
