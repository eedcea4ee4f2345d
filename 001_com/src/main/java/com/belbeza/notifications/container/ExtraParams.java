package com.belbeza.notifications.container;

/**
 * Optional notification values read from JSON. All are strings; NotificationModel parses the numbers.
 */
public class ExtraParams
{
    public String alertAction;
    public String badgeCount;
    public String color;
    public String largeIcon;
    public String largeImage;
}
