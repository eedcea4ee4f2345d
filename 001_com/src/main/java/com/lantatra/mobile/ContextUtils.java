package com.lantatra.mobile;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.mivofen.ane.Extension;
import com.belbeza.utils.Encrypt;

import java.io.IOException;

/**
 * Singleton built on first use that serves a single app Context to the extension's Android code.
 * It exposes the application meta-data from the manifest as string or boolean properties and
 * resolves the AIR entry activity used for launch intents. It also derives device and advertising
 * identifiers and tracks first-run state in the "GCMInfo" preferences. The advertising ID is
 * filled on a worker thread by preloadAdvertisingId. Until its listener fires, getAdvertisingId
 * returns "" and isAdvertisingIdEnabled returns false. checkFirstRunAfterInstall must run before
 * checkFirstRunAfterUpdate in the same launch, because the update check reads the install flag.
 */
public class ContextUtils {
    /**
     * Created by the first get call, which keeps its Context for the life of the process. Contexts
     * passed to later calls are ignored.
     */
    private static ContextUtils instance;
    private final Context context;
    private final Bundle properties;
    private boolean isFirstRunAfterInstall;
    private boolean isFirstRunAfterUpdate;
    private String advertisingId = "";
    private boolean advertisingIdDisabled = true;
    private Class<?> mainActivityClass;

    public static ContextUtils get(Context context) {
        if (instance == null) {
            instance = new ContextUtils(context);
        }
        return instance;
    }

    private ContextUtils(Context context) {
        this.context = context;
        properties = readProperties();

        // Tries the AIR 50+ entry class "<package>.AIRAppEntry" first and falls back to
        // "<package>.AppEntry". If neither loads, Extension.fail is called and mainActivityClass
        // is left unset.
        String mainActivityClassName = context.getPackageName() + ".AIRAppEntry";
        try {
            mainActivityClass = Class.forName(mainActivityClassName);
        } catch (ClassNotFoundException e) {
            try {
                Extension.debug("Couldn't find AIR 50+ 'AIRAppEntry' class, trying to retrieve legacy 'AppEntry' class");
                mainActivityClassName = context.getPackageName() + ".AppEntry";
                mainActivityClass = Class.forName(mainActivityClassName);
            } catch (ClassNotFoundException e2) {
                Extension.fail("Unable to retrieve main activity class [%s]", mainActivityClassName);
            }
        }
    }

    public Bundle getProperties() {
        return properties;
    }

    public String getProperty(String key) {
        // Any meta-data type is turned into text and trimmed. For example, integer meta-data 42
        // gives "42", and " abc " gives "abc". A missing key, or no properties at all, gives null.
        Object objVal = properties == null ? null : properties.get(key);
        if (objVal == null) {
            return null;
        }
        return String.valueOf(objVal).trim();
    }

    public boolean getBooleanProperty(String key) {
        // Bundle.getBoolean yields false for a missing key or a non-boolean value, so only a real
        // true value in the manifest returns true.
        return properties != null && properties.getBoolean(key);
    }

    public String getRequiredProperty(String key) {
        String val = getProperty(key);
        // A missing key goes to Extension.fail; if that call returns, null is returned.
        if (val == null)
            Extension.fail("Missing property %s", key);
        return val;
    }

    /**
     * Reads the meta-data entries of the application element in the manifest; an empty Bundle
     * when the manifest declares none.
     */
    private Bundle readProperties() {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return appInfo.metaData != null ? appInfo.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            Extension.fail(e, "Error reading properties");
            return null;
        }
    }

    public String getLegacyDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Hashes the IMEI, or Build.SERIAL when there is no IMEI, joined with ANDROID_ID, using SHA-1.
     * If both are missing, or hashing throws, the plain ANDROID_ID is returned.
     */
    public String getDeviceId() {
        String deviceId = getLegacyDeviceId();
        String imei = getIMEI();
        if (imei == null) {
            imei = Build.SERIAL;
        }
        if (imei != null) {
            try {
                deviceId = Encrypt.SHA1(imei + deviceId);
            } catch (Exception e){
                Extension.warn("Can't encrypt SHA1 value");
            }
        }
        return deviceId;
    }

    private void preloadAmazonAdvertisingId() {
        // Read advertising info from Amazon's secure settings
        try {
            Log.d("ANE", "Preloading Amazon Advertising Id");
            ContentResolver cr = context.getContentResolver();
            // A non-zero "limit_ad_tracking" means tracking is limited. If that setting is missing
            // the exception skips the ID read, and both fields keep their defaults.
            advertisingIdDisabled = Settings.Secure.getInt(cr, "limit_ad_tracking") != 0;
            advertisingId = Settings.Secure.getString(cr, "advertising_id");
        } catch (Settings.SettingNotFoundException e) {
            Log.w("ANE", String.format("Cannot retrieve Advertising Id. %s", e));
        }
    }

    private void preloadAndroidAdvertisingId() {
        Log.d("ANE", "Preloading Android Advertising Id");
        try {
            // A blocking call into Google Play services, which is why it only runs on the worker
            // thread started by preloadAdvertisingId. On any caught failure the fields keep their
            // defaults.
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info != null) {
                advertisingId = info.getId();
                advertisingIdDisabled = info.isLimitAdTrackingEnabled();
            } else {
                Log.w("ANE", "Could not fetch advertising id");
            }
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.w("ANE", "Cannot retrieve Advertising Id", e);
        } catch (IOException | GooglePlayServicesRepairableException e) {
            Log.w("ANE", "Error fetching Android Id", e);
        }
    }

    /**
     * Only the exact value "GOOGLE" for SKProvider selects the Google source; any other value uses
     * the Amazon settings. The listener is called on the worker thread after either source, even
     * when fetching failed.
     */
    public void preloadAdvertisingId(final AdvertisingIdListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if("GOOGLE".equals(getRequiredProperty("SKProvider"))) {
                    preloadAndroidAdvertisingId();
                } else {
                    preloadAmazonAdvertisingId();
                }
                Log.d("ANE", String.format("advertisingId: %s", advertisingId));
                Log.d("ANE", String.format("advertisingIdDisabled: %b", advertisingIdDisabled));
                listener.onFinished();
            }
        }).start();
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public boolean isAdvertisingIdEnabled() {
        return !advertisingIdDisabled;
    }

    public String getInstallVersion() {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives null instead of a version name.
            return null;
        }
    }

    public String getIMEI(){
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can throw, for example without phone-state permission or when no
            // telephony service exists. The catch turns any such error into null, which
            // getDeviceId then treats as no IMEI.
            String imei = telManager.getDeviceId();
            return imei;
        } catch (Exception e) {
            Extension.debug("Error trying to obtain IMEI. %s", e.getMessage());
            return null;
        }
    }

    public String getAppID(){
        return getRequiredProperty("SGNAppID");
    }

    public String getApplicationName() {
        int stringId = context.getApplicationInfo().labelRes;
        // A labelRes of 0 means the label is not a string resource, so it is loaded from the
        // package manager instead.
        return stringId == 0 ? context.getApplicationInfo().loadLabel(context.getPackageManager()).toString() : context.getString(stringId);
    }

    public String getProperty(String key, String defVal) {
        String prop = getProperty(key);
        return prop == null ? defVal : prop;
    }

    public int getDrawable(String key, String defVal){
        String iconName = getProperty(key, defVal);
        // Resolves the drawable by name in the app package. The result is 0 when no such drawable
        // exists.
        return context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());

    }

    public Intent getLaunchIntent() {
        return new Intent(context, mainActivityClass);
    }

    public void checkFirstRunAfterInstall() {
        SharedPreferences prefs = context.getSharedPreferences("GCMInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        // Only the key's presence matters. The first run stores it, so every later run reads
        // false; the stored value is true on the first run and false after.
        isFirstRunAfterInstall = !prefs.contains("isFirstRunAfterInstall");

        prefsEditor.putBoolean("isFirstRunAfterInstall", isFirstRunAfterInstall);
        prefsEditor.apply();
    }

    public void checkFirstRunAfterUpdate() {
        SharedPreferences prefs = context.getSharedPreferences("GCMInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        String currentVersionName = getInstallVersion();

        // True only when an earlier version name was stored, it differs from the current one
        // ignoring case, and this is not the first run after install. For example, stored "1.0"
        // and current "1.1" gives true; on a fresh install it gives false even though the key is
        // absent.
        isFirstRunAfterUpdate = prefs.contains("lastVersionName") &&
                !currentVersionName.equalsIgnoreCase(prefs.getString("lastVersionName", "")) &&
                !isFirstRunAfterInstall;

        prefsEditor.putString("lastVersionName", currentVersionName);
        prefsEditor.apply();
    }

    public boolean isFirstRunAfterInstall() {
        return isFirstRunAfterInstall;
    }

    public boolean isFirstRunAfterUpdate() {
        return isFirstRunAfterUpdate;
    }

    public interface AdvertisingIdListener {
        void onFinished();
    }
}
