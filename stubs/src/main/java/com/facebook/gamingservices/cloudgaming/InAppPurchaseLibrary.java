// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook.gamingservices.cloudgaming;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Payments are not taken here: the store is ready, its catalogue (set up on Facebook's side) is
 * empty, a purchase stays unpaid, so there are no purchases to list or consume.
 */
public class InAppPurchaseLibrary {
    public static void onReady(Context context, JSONObject parameters, DaemonRequest.Callback callback) {
        DaemonRequest.answer(callback, new JSONObject(), null, null);
    }

    public static void getCatalog(Context context, JSONObject parameters, DaemonRequest.Callback callback) {
        DaemonRequest.answer(callback, null, new JSONArray(), null);
    }

    public static void getPurchases(Context context, JSONObject parameters, DaemonRequest.Callback callback) {
        DaemonRequest.answer(callback, null, new JSONArray(), null);
    }

    public static void purchase(Context context, JSONObject parameters, DaemonRequest.Callback callback) {
        DaemonRequest.fail(callback, "PAYMENT_NOT_COMPLETED", "Purchase of " + parameters.optString("productID") + " was not paid");
    }

    public static void consumePurchase(Context context, JSONObject parameters, DaemonRequest.Callback callback) {
        DaemonRequest.fail(callback, "INVALID_PURCHASE_TOKEN", "No purchase with token " + parameters.optString("purchaseToken"));
    }
}
