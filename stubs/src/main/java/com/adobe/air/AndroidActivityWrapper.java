// Stand-in for the Adobe AIR runtime's AndroidActivityWrapper: keeps the result listeners of the AIR activity;
// whoever plays the activity hands its results on with dispatchActivityResult. No context acts on lifecycle
// changes, so none is played.
package com.adobe.air;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AndroidActivityWrapper {
	public enum ActivityState {
		STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED
	}

	private static final AndroidActivityWrapper instance = new AndroidActivityWrapper();
	private final List<ActivityResultCallback> resultListeners = new CopyOnWriteArrayList<ActivityResultCallback>();

	public static AndroidActivityWrapper GetAndroidActivityWrapper() {
		return instance;
	}

	public void addActivityResultListener(final ActivityResultCallback callback) {
		resultListeners.add(callback);
	}

	public void removeActivityResultListener(final ActivityResultCallback callback) {
		resultListeners.remove(callback);
	}

	public void addActivityStateChangeListner(final StateChangeCallback callback) {
	}

	public void removeActivityStateChangeListner(final StateChangeCallback callback) {
	}

	public void dispatchActivityResult(final int requestCode, final int resultCode, final Intent data) {
		for (final ActivityResultCallback callback : resultListeners) {
			callback.onActivityResult(requestCode, resultCode, data);
		}
	}
}
