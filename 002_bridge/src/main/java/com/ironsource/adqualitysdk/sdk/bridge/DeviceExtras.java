/*
 * Keeps the screen size and density in static fields filled by collect, and writes device facts
 * into a caller's JSONObject under fixed keys. contains and getValue read the stored screen, so
 * both see zeros until collect has run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facts of the device that the events carry, collected once at start-up (screen) or when an event is built.
 */
final class DeviceExtras {
    private static int screenWidth;
    private static int screenHeight;
    private static float density;

    private DeviceExtras() {
    }

    /**
     * Must run before contains or getValue; it also builds a ServiceLocator from the context.
     */
    static void collect(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
        new ServiceLocator(context);
    }

    /** Whether a point of the screen lies inside it. */
    static boolean contains(int x, int y) {
        // Bounds are half-open: with a 1080-pixel width, x = 1079 is inside and x = 1080 is not.
        return x >= 0 && y >= 0 && x < screenWidth && y < screenHeight;
    }

    static JSONObject getValue() throws JSONException {
        return new JSONObject().put("width", screenWidth).put("height", screenHeight).put("density", density);
    }

    static void addContextInfo(Context context, JSONObject json) throws JSONException {
        json.put("package", context.getPackageName());
    }

    static void addFlags(Context context, JSONObject json, boolean instantTokenFetch) throws JSONException {
        // Stores true only when the current configuration is landscape; portrait and undefined
        // orientations both give false.
        json.put("landscape", context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    static void addBasics(JSONObject json) throws JSONException {
        json.put("os", Build.VERSION.SDK_INT).put("model", Build.MODEL).put("manufacturer", Build.MANUFACTURER);
    }

    static void addExtra(JSONObject json) throws JSONException {
        // An empty ABI list stores null, and JSONObject.put with a null value removes the name, so
        // no "abi" key is left.
        json.put("abi", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null);
    }

    static void addNetwork(Context context, JSONObject json) throws JSONException {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // No service, no active network or a disconnected one all store null and so leave no
        // "network" key; otherwise the type name, such as WIFI or MOBILE, is stored.
        json.put("network", info != null && info.isConnected() ? info.getTypeName() : null);
    }

    static void addLocale(JSONObject json) throws JSONException {
        json.put("locale", Locale.getDefault().toString());
    }
}
