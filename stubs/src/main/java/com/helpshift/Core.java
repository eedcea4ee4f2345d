// Stand-in for the Helpshift SDK's Core (an outside support service that can't be had here):
// keeps what it is given and logs it; nothing is sent anywhere.
package com.helpshift;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.helpshift.exceptions.InstallException;

import java.util.Map;

public final class Core {
    private static final String TAG = "Helpshift";
    private static Object provider;
    private static boolean installed;
    private static HelpshiftUser user;

    public static void init(Object apiProvider) {
        provider = apiProvider;
    }

    public static void install(Application application, String apiKey, String domain, String appId, InstallConfig config) throws InstallException {
        if (provider == null) throw new InstallException("Core.init was not called");
        if (apiKey == null || domain == null || appId == null) throw new InstallException("apiKey, domain and appId are required");
        installed = true;
        Log.d(TAG, "install " + domain + " " + appId + " logging=" + config.enableLogging);
    }

    /**
     * This stub only logs the push data, unlike Helpshift, which can turn a push from its service
     * into a notification.
     */
    public static void handlePush(Context context, Map<String, String> data) {
        Log.d(TAG, "handlePush " + data);
    }

    public static void clearAnonymousUser() {
        if (user != null && user.getIdentifier() == null) user = null;
    }

    public static void login(HelpshiftUser helpshiftUser) {
        user = helpshiftUser;
        Log.d(TAG, "login " + helpshiftUser.getIdentifier());
    }

    public static void logout() {
        user = null;
        Log.d(TAG, "logout");
    }

    public static void registerDeviceToken(Context context, String token) {
        Log.d(TAG, "registerDeviceToken " + token + (installed ? "" : " (not installed)"));
    }
}
