// Stand-in for the Adobe AIR runtime's FREContext: one ExtensionContext of an extension. Whoever plays
// the AIR runtime sets the host activity (setActivity) and, per context, the listener that gets its
// status events; dispatchStatusEventAsync hands each event to that listener later, on the main thread
// (which runs ActionScript on Android).
package com.adobe.fre;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public abstract class FREContext {
	/** Gets the status events of a context, as an ActionScript StatusEvent listener does. */
	public interface StatusEventListener {
		void onStatusEvent(FREContext context, String code, String level);
	}

	private static Activity activity;
	private FREObject actionScriptData;
	private StatusEventListener statusEventListener;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public static void setActivity(final Activity hostActivity) {
		activity = hostActivity;
	}

	public Activity getActivity() throws IllegalStateException {
		if (activity == null) {
			throw new IllegalStateException("No host activity");
		}
		return activity;
	}

	public FREObject getActionScriptData() throws FREWrongThreadException, IllegalStateException {
		return actionScriptData;
	}

	public void setActionScriptData(final FREObject data) throws FREWrongThreadException, IllegalArgumentException, IllegalStateException {
		actionScriptData = data;
	}

	public void setStatusEventListener(final StatusEventListener listener) {
		statusEventListener = listener;
	}

	public void dispatchStatusEventAsync(final String code, final String level) throws IllegalArgumentException, IllegalStateException {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (statusEventListener != null) {
				statusEventListener.onStatusEvent(this, code, level);
			}
		});
	}
}
