// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook.gamingservices.cloudgaming;

import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Schedules a notification from the app to its signed-in user. The push itself is Facebook's
 * service: the request is checked (text, delay, media file) and answered, not sent.
 */
public class AppToUserNotificationSender {
    public static void scheduleAppToUserNotification(String title, String body, Uri media, int timeInterval, String payload,
            GraphRequest.Callback callback) throws FileNotFoundException {
        if (media != null && !new File(media.getPath()).isFile()) {
            throw new FileNotFoundException(media.toString());
        }
        GraphResponse response;
        if (AccessToken.getCurrentAccessToken() == null) {
            response = GraphRequest.notSignedIn();
        } else if (title == null || body == null || timeInterval < 0) {
            response = new GraphResponse(null, null, new FacebookRequestError(400, "INVALID_PARAMETER",
                    "A notification needs a title, a body and a delay of 0 or more seconds"));
        } else {
            try {
                response = new GraphResponse(new JSONObject().put("success", true).put("time_interval", timeInterval)
                        .put("payload", payload), null, null);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        GraphRequest.answer(callback, response);
    }
}
