/*
 * Notification data built from explicit arguments, optional string-valued ExtraParams and optional
 * CustomizationParams. Every customization method delegates to the params object and does nothing,
 * or reports false or no customization, when it is null.
 */
package com.belbeza.notifications.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.belbeza.notifications.customization.CustomizationParams;

import java.util.Map;

public class NotificationModel extends NotificationContainer
{
    public static final String DEFAULT_NOTIFICATION_CHANNEL = "default-channel";

    public String alertBody;
    public String alertTitle;
    public final long fireDate;
    public String bundle;

    public String alertAction;
    public String channelId;
    /**
     * Stays -1 when no badge count is supplied.
     */
    public int badgeCount = -1;
    /**
     * Stays 0 unless ExtraParams supplies a color.
     */
    public int color;
    public String largeIcon;
    public String largeImage;

    public final int id;
    private final CustomizationParams customizationParams;

    public NotificationModel(String alertAction, boolean push, String channelId, String alertTitle, String alertBody,
                             long fireDate, String bundle, ExtraParams params, CustomizationParams customizationParams)
    {
        super(alertAction, push);

        this.alertBody = alertBody;
        this.alertTitle = alertTitle;
        this.fireDate = fireDate;
        // A null or empty channel id falls back to "default-channel".
        this.channelId = (channelId == null || channelId.isEmpty()) ? DEFAULT_NOTIFICATION_CHANNEL : channelId;
        this.bundle = bundle;

        // This class's alertAction field is set only from ExtraParams; the constructor argument
        // goes to the superclass constructor instead.
        if(params != null)
        {
            if(isValidParam(params.alertAction))
                this.alertAction = params.alertAction;

            // Parsed as a decimal int, so "3" gives 3, while non-numeric text such as "abc" throws
            // NumberFormatException out of the constructor. color is parsed the same way.
            if(isValidParam(params.badgeCount))
                this.badgeCount = Integer.parseInt(params.badgeCount);

            if(isValidParam(params.color))
                this.color = Integer.parseInt(params.color);

            if(isValidParam(params.largeIcon))
                this.largeIcon = params.largeIcon;

            if(isValidParam(params.largeImage))
                this.largeImage = params.largeImage;
        }

        this.customizationParams = customizationParams;
        // The id is the low 32 bits of fireDate, taken by a narrowing cast. For example,
        // 4294967396 (2^32 + 100) gives 100, and two models with the same fireDate share an id.
        this.id = (int)fireDate;
    }

    /**
     * True only when params exist and contain at least one entry.
     */
    public boolean isCustomized()
    {
        return (customizationParams != null && customizationParams.getSize() > 0);
    }

    public boolean definesSimpleCustomization()
    {
        // A model without params counts as defining simple customization.
        return (customizationParams == null || customizationParams.definesSimpleCustomization());
    }

    private boolean isValidParam(String param)
    {
        return (param != null && param.length() > 0);
    }

    public int getId()
    {
        return id;
    }

    /**
     * Returns false when there are no params, otherwise whatever apply reports.
     */
    public boolean customize(Context context, NotificationCompat.Builder builder)
    {
        if(customizationParams != null)
        {
            return customizationParams.apply(context, builder, this);
        }

        return false;
    }

    public void populateWithCustomizationParams(Bundle outBundle)
    {
        if(customizationParams != null)
        {
            customizationParams.populate(outBundle);
        }
    }

    public void populateWithCustomizationParams(Intent outIntent)
    {
        if(customizationParams != null)
        {
            customizationParams.populate(outIntent);
        }
    }

    public void populateWithCustomizationParams(Map<String, Object> outMap)
    {
        if(customizationParams != null)
        {
            customizationParams.populate(outMap);
        }
    }
}
