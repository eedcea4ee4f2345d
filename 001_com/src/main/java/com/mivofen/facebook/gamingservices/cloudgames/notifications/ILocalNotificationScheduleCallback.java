/*
 * Receives the outcome of LocalNotification.schedule: success, or the request's error.
 */
package com.mivofen.facebook.gamingservices.cloudgames.notifications;

import com.facebook.FacebookRequestError;

public interface ILocalNotificationScheduleCallback {
    void OnSuccess();

    void OnError(FacebookRequestError error);
}
