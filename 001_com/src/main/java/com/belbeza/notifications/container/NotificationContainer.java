package com.belbeza.notifications.container;

import com.belbeza.gs.plugin.core.json.JSONSerializable;

/**
 * What the game gets of a notification: its user info, whether it came by push and whether it
 * opened the app.
 */
public class NotificationContainer extends JSONSerializable
{
    public String userInfo;
    public boolean push;
    public boolean openApp;

    public NotificationContainer(String userInfo, boolean push)
    {
        this.userInfo = userInfo;
        this.push = push;
    }
}
