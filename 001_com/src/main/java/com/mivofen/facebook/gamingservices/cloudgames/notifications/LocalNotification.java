package com.mivofen.facebook.gamingservices.cloudgames.notifications;

import android.net.Uri;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.gamingservices.cloudgaming.AppToUserNotificationSender;

import java.io.FileNotFoundException;
import java.util.Map;

/**
 * A notification from the app to the player, built from the AS3 object's "title", "body",
 * "media" (an image URI, optional), "timeInterval" (seconds until it is sent) and "payload"
 * (optional, handed back when the notification opens the game).
 */
public class LocalNotification {
    private String title;
    private String body;
    private Uri media;
    private int timeInterval;
    private String payload;

    public LocalNotification(Map<String, Object> input) {
        title = (String) input.get("title");
        body = (String) input.get("body");
        media = input.get("media") != null ? Uri.parse((String) input.get("media")) : null;
        timeInterval = input.get("timeInterval") != null ? ((Number) input.get("timeInterval")).intValue() : 0;
        payload = (String) input.get("payload");
    }

    public void schedule(final ILocalNotificationScheduleCallback callback) {
        try {
            AppToUserNotificationSender.scheduleAppToUserNotification(title, body, media, timeInterval, payload,
                    new GraphRequest.Callback() {
                        @Override
                        public void onCompleted(GraphResponse response) {
                            if (response.getError() != null) {
                                callback.OnError(response.getError());
                            } else {
                                callback.OnSuccess();
                            }
                        }
                    });
        } catch (FileNotFoundException e) {
            callback.OnError(new FacebookRequestError(-1, "FileNotFoundException", "Notification media not found: " + media));
        }
    }
}
