package com.lantatra.mobile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.mivofen.ane.Extension;

/**
 * Keeps an Activity in sticky immersive full screen, hiding the status and navigation bars on
 * KitKat and later. initImmersiveMode turns the mode on once and applies the flags to the content
 * view. It then hooks focus and system-UI-visibility changes on the decor view, plus a window
 * focus callback when none is installed, so the flags are applied again whenever the bars come
 * back. onResume applies them again on every resume. Nothing here turns the mode off again.
 */
public class ImmersiveMode {
	private boolean enabled;    
	private Activity activity;

	ImmersiveMode(Activity activity) {
		this.activity = activity;
	}

	public boolean isEnabled() {
		// Immersive sticky flags need API 19 (KitKat), so older devices report disabled even after
		// init.
		return enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public void onResume() {
		Extension.debug("immersive mode - onResume()");
		updateContentFlags();
	}

	private void updateContentFlags() {
		if (!isEnabled())
			return;
		activity.findViewById(android.R.id.content)
		.setSystemUiVisibility(getImmersiveModeFlags());
	}

	/**
	 * Runs only once; later calls return at once. The flags are applied to the content view here,
	 * while the listeners below apply them to the decor view.
	 */
	public void initImmersiveMode() {
		if (enabled) return;
		enabled = true;

		updateContentFlags();

		Extension.debug("initialize immersive mode");
		Window window = activity.getWindow();
		final View decorView = window.getDecorView();
		// OnFocusChangeListener | OnSystemUiVisibilityChangeListener : this one restore immersive mode when NavigationBar drag showed and When back and close keyboard
		decorView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					decorView.setSystemUiVisibility(getImmersiveModeFlags());
				}
			}
		});

		decorView.setOnSystemUiVisibilityChangeListener (new View.OnSystemUiVisibilityChangeListener() {
			@Override
			public void onSystemUiVisibilityChange(int visibility) {
				// Any visibility change, such as the bars shown by a swipe or by the keyboard
				// closing, applies the flags again at once.
				decorView.setSystemUiVisibility(getImmersiveModeFlags());
			}
		});
		// OnWindowFocusChangeListener : this one restore immersive mode when the app get focus again
		// OnWindowFocusChangeListener is implemented in Window.Callback
		Window.Callback callback = window.getCallback();
		// For an Activity window the Activity itself is normally the callback. In that case
		// nothing is replaced and a warning is logged, and the decor view listeners above still
		// apply the flags again.
		if (callback != null)
			Extension.warn("can't set window callback for immersive mode");
		else
			window.setCallback(new Window.Callback() {
				// Every other callback is a no-op that returns false or null, so with this
				// callback installed no key, touch, menu or panel events are handled by it.
				@Override public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) { return null; }
				@Override public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) { return null; }
				@Override public boolean onSearchRequested(SearchEvent event) { return false; }
				@Override public boolean onSearchRequested() { return false; }
				@Override public void onPanelClosed(int featureId, Menu menu) {}
				@Override public boolean onPreparePanel(int featureId, View view, Menu menu) { return false; }
				@Override public boolean onMenuOpened(int featureId, Menu menu) { return false; }
				@Override public boolean onMenuItemSelected(int featureId, MenuItem item) { return false; }
				@Override public boolean onCreatePanelMenu(int featureId, Menu menu) { return false; }
				@Override public View onCreatePanelView(int featureId) { return null; }
				@Override public void onContentChanged() {}
				@Override public void onAttachedToWindow() {}
				@Override public void onActionModeStarted(ActionMode mode) {}
				@Override public void onActionModeFinished(ActionMode mode) {}
				@Override public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {}
				@Override public boolean dispatchTrackballEvent(MotionEvent event) { return false; }
				@Override public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) { return false; }
				@Override public boolean dispatchKeyShortcutEvent(KeyEvent event) { return false; }
				@Override public boolean dispatchKeyEvent(KeyEvent event) { return false; }
				@Override public boolean dispatchGenericMotionEvent(MotionEvent event) { return false; }
				@Override public void onDetachedFromWindow() {}
				@Override public boolean dispatchTouchEvent(MotionEvent event) { return false; }
				@Override
				public void onWindowFocusChanged(boolean hasFocus) {
					if (hasFocus) {
						decorView.setSystemUiVisibility(getImmersiveModeFlags());
					}
				}
			});
	}

	@SuppressLint("NewApi")
	private int getImmersiveModeFlags() {
		// STICKY lets a swipe show the bars for a moment before they hide again. The LAYOUT_*
		// flags keep the content laid out as if the bars were hidden, so it does not resize when
		// they appear.
		int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				;
		return uiOptions;
	}

}
