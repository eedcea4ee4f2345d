// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface OnProgressCallback extends Callback {
        void onProgress(long current, long max);
    }

    /** Answers on the main thread, as a finished request does. */
    public static void answer(final Callback callback, final GraphResponse response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onCompleted(response);
            }
        });
    }

    /** The answer to a request made with no signed-in user. */
    public static GraphResponse notSignedIn() {
        return new GraphResponse(null, null, new FacebookRequestError(190, "OAuthException", "No access token: the user is not signed in"));
    }
}
