/*
 * Looks up a previously stored identifier in other installed apps. retrieveJudi lists packages
 * whose activities handle the BELBEZA_JUDI action and skips blacklisted ones. It then queries each
 * remaining package's "<package>.judi" provider in turn and returns the first non-null value
 * found, or null when none answers.
 */
package com.lantatra.providermanager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.net.Uri.Builder;
import android.util.Log;

import java.util.List;

public class JudiContentResolver {

	private static final String TAG = "JudiContentResolver";
	
	private final Context context;

	public JudiContentResolver(Context context) {
		this.context = context;
	}

	public String retrieveJudi() {
		PackageManager packageManager = context.getPackageManager();
		// Packages are found through an activity intent filter, and the provider authority is then
		// derived from the package name, so a package must offer both to be searched.
		List<ResolveInfo> matchingProviders = packageManager.queryIntentActivities(
				new Intent("custom.actions.intent.BELBEZA_JUDI"), 0);
		String judi;
		for (ResolveInfo matchingProvider : matchingProviders) {
			String packageName = matchingProvider.activityInfo.packageName;
			if (isPackageBlacklisted(packageName)) {
				continue;
			} else if ((judi = searchInProvider(packageName)) != null) {
				return judi;
			}
		}
		return null;
	}

	private Uri getProviderUri(String packageName) {
		Builder uriBuilder = new Builder();
		uriBuilder.scheme("content")
			.authority(getAuthority(packageName))
			.path("judi");
		
		return uriBuilder.build();
	}

	private String getAuthority(String packageName) {
		return String.format("%s.judi", packageName);
	}

	private boolean isPackageBlacklisted(String packageName) {
		String packageNameLowercase = packageName.toLowerCase();
		// contains matches an entry anywhere in the lowercased package name, not only at its
		// start; an entry with uppercase letters can never match.
		for (int i = 0; i < JudiProviderConstants.BLACKLISTED_PACKAGES_PREFIX.length; i++) {
			if (packageNameLowercase.contains(JudiProviderConstants.BLACKLISTED_PACKAGES_PREFIX[i])) {
				return true;
			}
		}
		
		return false;
	}

	private String searchInProvider(String packageName) {
		Cursor cursor = null;
		String judi = null;
		try {
			cursor = context.getContentResolver().query(
					getProviderUri(packageName),
					new String[] {"judi"},
					null,
					null,
					null);
			
			// A null cursor or one without a "judi" column falls through to the final return,
			// giving null for this package.
			if (cursor != null && cursor.getColumnIndex("judi") != -1) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					// Column 0 is the only column, since the projection asks for "judi" alone.
					judi = cursor.getString(0);
					if (judi != null) {
						return judi;
					}
					cursor.moveToNext();
				}
				return judi;
			}
		} catch (Exception exception) {
			Log.e(TAG, exception.toString());
			exception.printStackTrace();
			
		} finally {
			// finally closes the cursor on every path, including the early returns inside the
			// loop.
			if (cursor != null) {
				cursor.close();
			}
		}
		return judi;
	}
}
