// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook.gamingservices.cloudgaming;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/** Ads are not served here: loading a placement marks it loaded, showing consumes a loaded one. */
public class InAppAdLibrary {
    private static final Set<String> loaded = new HashSet<String>();

    private static void load(String kind, JSONObject parameters, DaemonRequest.Callback callback) {
        loaded.add(kind + parameters.optString("placementID"));
        DaemonRequest.answer(callback, new JSONObject(), null, null);
    }

    private static void show(String kind, JSONObject parameters, DaemonRequest.Callback callback) {
        String placement = parameters.optString("placementID");
        if (loaded.remove(kind + placement)) {
            DaemonRequest.answer(callback, new JSONObject(), null, null);
        } else {
            DaemonRequest.fail(callback, "ADS_NOT_LOADED", kind + " ad not loaded for placement " + placement);
        }
    }

    public static void loadRewardedVideo(Context context, JSONObject parameters, DaemonRequest.Callback callback) {
        load("rewarded:", parameters, callback);
    }

    public static void showRewardedVideo(Context context, JSONObject parameters, DaemonRequest.Callback callback) {
        show("rewarded:", parameters, callback);
    }

    public static void loadInterstitialAd(Context context, JSONObject parameters, DaemonRequest.Callback callback) {
        load("interstitial:", parameters, callback);
    }

    public static void showInterstitialAd(Context context, JSONObject parameters, DaemonRequest.Callback callback) {
        show("interstitial:", parameters, callback);
    }
}
