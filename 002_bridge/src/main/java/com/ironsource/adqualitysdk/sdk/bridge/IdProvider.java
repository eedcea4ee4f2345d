package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ids of the device that events carry: the Android id here. The advertising id would come from Play
 * services, which the SDK does not bring.
 */
final class IdProvider {
    private static volatile String id;

    private IdProvider() {
    }

    static String fetch(Context context) {
        id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id;
    }

    static String getId() {
        return id;
    }

    static void addIds(Context context, JSONObject json) throws JSONException {
        json.put(Settings.Secure.ANDROID_ID, fetch(context));
    }
}
