// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook.gamingservices.cloudgaming;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/** A request to the cloud games daemon; answers come on the main thread. */
public class DaemonRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    static void answer(final Callback callback, JSONObject object, JSONArray array, FacebookRequestError error) {
        GraphRequest.answer(new GraphRequest.Callback() {
            public void onCompleted(GraphResponse response) {
                callback.onCompleted(response);
            }
        }, new GraphResponse(object, array, error));
    }

    static void fail(Callback callback, String type, String message) {
        answer(callback, null, null, new FacebookRequestError(400, type, message));
    }
}
