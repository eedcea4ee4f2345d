// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook;

import android.content.Context;

/** The old SDK's session; it counts as opened while a user is signed in (an access token is set). */
public class Session {
    public interface StatusCallback {
    }

    private static Session active;

    public Session(Context context) {
    }

    public static Session getActiveSession() {
        return active;
    }

    public static void setActiveSession(Session session) {
        active = session;
    }

    public boolean isOpened() {
        return AccessToken.getCurrentAccessToken() != null;
    }
}
