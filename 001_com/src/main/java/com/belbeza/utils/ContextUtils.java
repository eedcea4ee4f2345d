/*
 * Reads the application's manifest meta-data once per instance and serves it through
 * trimmed-string, boolean, defaulted and drawable-id lookups, plus app name, launch intent and
 * device id helpers. get caches one shared instance built from the first Context it receives and
 * ignores later ones.
 */
package com.belbeza.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

public class ContextUtils {

	private final Context context;
	private final Bundle properties;
	private static ContextUtils instance;
	private String advertisingId = "";

	public static ContextUtils get(Context context) {
		if (instance == null) {
			instance = new ContextUtils(context);
		}
		return instance;
	}

	public ContextUtils(Context context) {
		this.context = context;
		this.properties = readProperties();
	}

	public String getProperty(String key) {
		Object val = this.properties.get(key);
		if (val == null) {
			return null;
		}
		// Any stored type is turned into text and trimmed, so an integer 5 yields "5" and " abc "
		// yields "abc".
		return String.valueOf(val).trim();
	}

	public boolean getBooleanProperty(String key) {
		// Bundle.getBoolean yields false when the key is missing or holds a non-boolean value.
		return this.properties.getBoolean(key);
	}

	public String getRequiredProperty(String key) {
		String val = getProperty(key);
		if (val == null)
			return null;
		else
			return val;
	}

	private Bundle readProperties() {
		PackageManager packageManager = this.context.getPackageManager();
		String packageName = this.context.getPackageName();
		try {
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			return applicationInfo.metaData != null ? applicationInfo.metaData : new Bundle();
		} catch (PackageManager.NameNotFoundException e) {
			LoggingUtils.debug("Properties do not exist" + e.toString(), e, new Object[0]);
		}
		return null;
	}

    public String getLegacyDeviceId() {
		String androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");

		return androidId;
	}

	public String getAdvertisingId() {
		return this.advertisingId;
	}

	public String getAppID() {
		return getRequiredProperty("SGNAppID");
	}

	public String getApplicationName() {
		int applicationName = this.context.getApplicationInfo().labelRes;

		// labelRes is 0 when the label is not a string resource, so loadLabel is used; otherwise
		// the resource string is looked up.
		return applicationName == 0 ? this.context.getApplicationInfo().loadLabel(this.context.getPackageManager()).toString() : this.context.getString(applicationName);
	}

	public String getProperty(String key, String defaultValue) {
		String value = getProperty(key);
		// Only an absent key falls back to the default; a value that trims to empty is returned as
		// is.
		if (value == null) {
			return defaultValue;
		}
		return value;
	}

	public int getDrawable(String key, String defaultIcon) {
		String actualIconResource = getProperty(key, defaultIcon);
		// getIdentifier returns 0 when no drawable of that name exists.
		return this.context.getResources().getIdentifier(actualIconResource, "drawable", this.context.getPackageName());
	}

	public Intent getLaunchIntent() {
		return this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
	}
}
