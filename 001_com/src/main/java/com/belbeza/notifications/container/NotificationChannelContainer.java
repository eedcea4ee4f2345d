/*
 * Holds channel and optional group fields, such as those parsed from JSON by the manager, and
 * turns them into Android O NotificationChannel and NotificationChannelGroup objects.
 */
package com.belbeza.notifications.container;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.belbeza.gs.plugin.core.json.JSONSerializable;

public class NotificationChannelContainer extends JSONSerializable
{
    public String channelId;
    public String channelName;
    public String channelDescription;
    public String channelGroupId;
    public String channelGroupName;

    public NotificationChannelContainer(String channelId, String channelName, String channelDescription, String channelGroupId, String channelGroupName)
    {
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelDescription = channelDescription;
        this.channelGroupId = channelGroupId;
        this.channelGroupName = channelGroupName;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationChannel generateChannel()
    {
        // Importance is always IMPORTANCE_DEFAULT. The description is applied only when it is
        // non-empty, so an empty string leaves the channel with no description.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        if(channelDescription != null && !channelDescription.isEmpty())
            channel.setDescription(channelDescription);

        return channel;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationChannelGroup generateGroup()
    {
        // A group is built only when both id and name are non-empty. For example, id "news" with
        // an empty name gives null, so callers must handle a null group.
        if(channelGroupId != null && !channelGroupId.isEmpty() && channelGroupName != null && !channelGroupName.isEmpty())
        {
            return new NotificationChannelGroup(channelGroupId, channelGroupName);
        }

        return null;
    }
}
