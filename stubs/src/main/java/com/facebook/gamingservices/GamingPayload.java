// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook.gamingservices;

import android.content.Intent;

/** The payload of the notification or link that opened the game, read from the launch intent. */
public class GamingPayload {
    private static String payload;

    public static void loadPayloadFromIntent(Intent intent) {
        payload = (intent != null) ? intent.getStringExtra("payload") : null;
    }

    public static String getPayload() {
        return payload;
    }
}
