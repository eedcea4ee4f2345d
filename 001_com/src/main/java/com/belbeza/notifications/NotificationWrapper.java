/*
 * Converts a notification between its model and an Android Bundle of string extras, so that alarms
 * and push data can carry it. toBundle flattens the model and lets the model add its customization
 * keys. fromBundle rebuilds ExtraParams and CustomizationParams from the same keys and takes the
 * push flag from its caller.
 */
package com.belbeza.notifications;

import android.os.Bundle;

import com.belbeza.notifications.container.ExtraParams;
import com.belbeza.notifications.container.NotificationModel;
import com.belbeza.notifications.customization.CustomizationParams;

/**
 * A notification and the way it travels in Intents: toBundle() writes it as string extras and
 * fromBundle() reads it back, also from the data of a push message, which uses the same keys.
 */
public class NotificationWrapper
{
    /**
     * Boolean marker key that toBundle always sets to true; fromBundle never reads it.
     */
    public static final String KEY_NOTIFICATION = "notification";
    public static final String KEY_PUSH = "push";

    public final NotificationModel container;

    public NotificationWrapper(String channelId, String alertAction, String alertTitle, long fireDate, String alertBody,
                               String bundle, ExtraParams extraParams, CustomizationParams customizationParams)
    {
        // The push flag is fixed to false for wrappers built through this constructor.
        this(new NotificationModel(alertAction, false, channelId, alertTitle, alertBody, fireDate, bundle, extraParams, customizationParams));
    }

    private NotificationWrapper(NotificationModel container)
    {
        this.container = container;
    }

    public Bundle toBundle()
    {
        Bundle b = new Bundle();
        b.putBoolean(KEY_NOTIFICATION, true);
        b.putBoolean(KEY_PUSH, container.push);
        b.putString("userInfo", container.userInfo);
        b.putString("channelId", container.channelId);
        b.putString("title", container.alertTitle);
        b.putString("message", container.alertBody);
        // The fire date travels as a decimal string, which fromBundle parses back with
        // Long.parseLong.
        b.putString("fireTime", String.valueOf(container.fireDate));
        b.putString("bundle", container.bundle);
        b.putString("alertAction", container.alertAction);
        b.putString("badgeCount", String.valueOf(container.badgeCount));
        b.putString("color", String.valueOf(container.color));
        b.putString("largeIcon", container.largeIcon);
        b.putString("largeImage", container.largeImage);
        container.populateWithCustomizationParams(b);
        return b;
    }

    /**
     * A missing fire time is now.
     */
    public static NotificationWrapper fromBundle(Bundle b, boolean push)
    {
        ExtraParams params = new ExtraParams();
        params.alertAction = b.getString("alertAction");
        params.badgeCount = b.getString("badgeCount");
        params.color = b.getString("color");
        params.largeIcon = b.getString("largeIcon");
        params.largeImage = b.getString("largeImage");
        // fireTime must be a decimal long such as "5000"; anything else makes Long.parseLong throw
        // NumberFormatException.
        String fireTime = b.getString("fireTime");

        // The push flag comes from the caller, not from the KEY_PUSH value that toBundle stored.
        // Customization is null when no key starts with jc_cnlc_ or jc_cnle_.
        return new NotificationWrapper(new NotificationModel(b.getString("userInfo"), push, b.getString("channelId"), b.getString("title"),
                b.getString("message"), fireTime == null ? System.currentTimeMillis() : Long.parseLong(fireTime), b.getString("bundle"),
                params, CustomizationParams.fromBundle(b)));
    }
}
