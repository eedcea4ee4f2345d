/*
 * Stores and reads a single identifier string under the key "judi" in a private preferences file;
 * each call opens the file anew from the held context.
 */
package com.lantatra.providermanager;

import android.content.Context;
import android.content.SharedPreferences;

public class JudiPersistence {

	private static final String PREFERENCES_NAME = "BELBEZA_UNIQUE_DEVICE_IDENTIFIER";
	private static final String JUDI_KEY = "judi";

	private final Context context;

	public JudiPersistence(Context context) {
		this.context = context;
	}

	public String getJudi() {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		// Null until saveJudi has stored a value.
		return sharedPreferences.getString(JUDI_KEY, null);
	}

	public void saveJudi(String judi) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(JUDI_KEY, judi);
		// apply persists asynchronously, but the in-memory value is visible to getJudi at once.
		editor.apply();
	}
}
