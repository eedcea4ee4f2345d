// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook.gamingservices.cloudgaming;

import android.app.Activity;
import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.gamingservices.GamingPayload;

/** Starts cloud games for the signed-in user and reads the opening payload from the launch intent. */
public class CloudGameLoginHandler {
    public static void init(Context context) throws FacebookException {
        if (AccessToken.getCurrentAccessToken() == null) {
            throw new FacebookException("Cloud games need a signed-in user");
        }
        if (context instanceof Activity) {
            GamingPayload.loadPayloadFromIntent(((Activity) context).getIntent());
        }
    }
}
