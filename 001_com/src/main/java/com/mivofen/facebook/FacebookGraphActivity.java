/*
 * Shows one Facebook dialog, chosen by the "method" extra of the launching intent, then reports
 * its outcome to FacebookLib.getCurrentInstance().webDialogComplete under the intent's callback
 * hash and finishes itself. Web feed and request dialogs report through WebDialogCompleteListener.
 * Native share and Open Graph dialogs are tracked by a UiLifecycleHelper and report through
 * onActivityResult. Every lifecycle override forwards to that helper, so it is created first in
 * onCreate. Failures and cancels are passed as CustomFBDialogException, with code 0 for errors and
 * 1 for cancels.
 */
package com.mivofen.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphObject;
import com.facebook.model.OpenGraphAction;
import com.facebook.model.OpenGraphObject;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.mivofen.ane.Extension;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookGraphActivity extends Activity {
	/**
	 * Callback for web dialogs; it turns the SDK result into one webDialogComplete call with the
	 * hash it was built with, then closes the hosting activity.
	 */
	public class WebDialogCompleteListener implements WebDialog.OnCompleteListener {
		private String callbackHash;
		
		WebDialogCompleteListener(String callbackHash_) {
			callbackHash = callbackHash_;
		}
		
		@Override
		public void onComplete(Bundle values, FacebookException error) {
			FacebookLib.CustomFBDialogException exception = null;
			// The comparison is by exact class, so only FacebookOperationCanceledException itself
			// skips the error branch. A cancel exception then falls to the values check, where
			// null or empty values give "Cancelled" with code 1. Non-empty values give a null
			// exception, which counts as success.
			if (error != null && error.getClass() != FacebookOperationCanceledException.class) {
				exception = new FacebookLib.CustomFBDialogException(error.toString(), 0);
			} else if (values == null || values.size() == 0) {
				// 'Cancel' button pressed
				exception = new FacebookLib.CustomFBDialogException("Cancelled", 1);
			}
			FacebookLib.getCurrentInstance().webDialogComplete(callbackHash, values, exception);
			// The field is cleared in onDestroy, so a callback arriving after destruction reports
			// but does not call finish.
			if (activity != null) {
				activity.finish();
			}
		}
	}
	
	private UiLifecycleHelper uiHelper;
	/**
	 * Refers to this activity from onCreate until onDestroy; callbacks check it before finishing.
	 */
	private FacebookGraphActivity activity;
	/**
	 * Set in onCreate before any dialog is shown, because the Open Graph error path and the native
	 * dialog callbacks read it.
	 */
	private String callbackHash;
	
	/**
	 * Matches case-insensitively; all three names open the same requests dialog.
	 */
	private boolean isAppRequest(String method) {
		return "apprequests".equalsIgnoreCase(method) || "app_invite".equalsIgnoreCase(method) || "game_request".equalsIgnoreCase(method);
	}
	
	/**
	 * Maps codes 1 to 3 to type names; any other code, including 0, gives null.
	 */
	private String legacyActionType(int actionType) {
		String type = null;
		switch (actionType) {
		case 1:
			type = "send";
			break;
		case 2:
			type = "askfor";
			break;
		case 3:
			type = "turn";
			break;
		default:
			// do nothing
			break;
		}	
		return type;
	}
	
	/**
	 * Builds an OpenGraphAction from the JSON text under "action_properties". Nested JSON objects
	 * become OpenGraphObjects created for posting with the key as their type, and their fields are
	 * copied as strings. A parse failure reports code 0 and finishes without showing a dialog.
	 */
	private void showOpenGraphDialog(Bundle params) {
        OpenGraphAction action = GraphObject.Factory.create(OpenGraphAction.class);
        String previewPropertyName = null;
        try {
        	JSONObject actionProperties = new JSONObject(params.getString("action_properties"));

        	if (params.containsKey("previewPropertyName")) {
        		previewPropertyName = params.getString("previewPropertyName"); 
        	}
        	
        	// Parse each property
        	Iterator<String> it = actionProperties.keys();
        	while (it.hasNext()) {
        		String key = it.next();
        		Object value = actionProperties.get(key);
        		
        		// is it another property or an object?
        		if (value instanceof JSONObject) {
        			JSONObject subProperties = (JSONObject)value;
        			OpenGraphObject newObject = OpenGraphObject.Factory.createForPost(key);
                	Iterator<String> it2 = subProperties.keys();
                	// getting these object properties as String only
                	while (it2.hasNext()) {
                		String objectKey = it2.next();
                		// getString is used for every field of a nested object, so nested values
                		// reach the object as strings.
                		String objectValue = subProperties.getString(objectKey);
                		newObject.setProperty(objectKey, objectValue);
                	}
                	action.setProperty(key, newObject);
        		} else {
        			Extension.debug("action property type: %s", value.getClass().toString());
        			action.setProperty(key, value);
        		}

        		// Without an explicit "previewPropertyName", the first key the iterator returns
        		// becomes the preview property. For example, with keys "game" then "score", the
        		// preview is "game".
        		if (previewPropertyName == null) {
        			previewPropertyName = key;
        		}
        	}
        } catch (JSONException e) {
        	Log.d("ANE", e.toString());
        	FacebookLib.CustomFBDialogException exception = new FacebookLib.CustomFBDialogException(e.toString(), 0);
        	FacebookLib.getCurrentInstance().webDialogComplete(callbackHash, new Bundle(), exception);
        	finish();
        	return;
        }
        // Only legacy action types set the action type explicitly.
        String type = legacyActionType(params.getInt("action_type"));
        if (type != null) {
        	action.setType(type);
        }

        FacebookDialog.OpenGraphActionDialogBuilder builder = new FacebookDialog.OpenGraphActionDialogBuilder(this, action, previewPropertyName);
        FacebookDialog dialog = builder.build();
        // The pending call is registered so that uiHelper can route the native dialog's result to
        // the callback in onActivityResult.
        uiHelper.trackPendingDialogCall(dialog.present());
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Native dialog results arrive here. The completion gesture "cancel" maps to code 1; any
		// other gesture reports the returned data with no exception. onError reports code 0.
		uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
			@Override
			public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
		        FacebookLib.CustomFBDialogException exception = null;
		        final String gesture = FacebookDialog.getNativeDialogCompletionGesture(data);
				if ("cancel".equals(gesture)) {
					exception = new FacebookLib.CustomFBDialogException("Cancelled", 1);
				}
				
				FacebookLib.getCurrentInstance().webDialogComplete(callbackHash, data, exception);
				if (activity != null) activity.finish();
			}

			@Override
			public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
		        FacebookLib.CustomFBDialogException ex = new FacebookLib.CustomFBDialogException(error.toString(), 0);
		        FacebookLib.getCurrentInstance().webDialogComplete(callbackHash, data, ex);
		        if (activity != null) activity.finish();
			}
			
		});
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The helper must exist before the Session check, because onDestroy and the other
		// overrides call it even when onCreate exits early.
		uiHelper = new UiLifecycleHelper(this, null);
		uiHelper.onCreate(savedInstanceState);
		
        Session session = Session.getActiveSession();
        // With no active session the activity finishes without calling webDialogComplete, so no
        // result is sent for the callback hash.
        if (session == null) {
        	Extension.debug("Session is null");
        	finish();
        	return;
        }
        
		Intent intent = getIntent();
		activity = this;
		String method = intent.getStringExtra("method");
		final Bundle params = intent.getBundleExtra("params");
		final String hash = intent.getStringExtra("callback_hash");
		intent.removeExtra("method");
		intent.removeExtra("params");
		intent.removeExtra("callback_hash");
		
		WebDialogCompleteListener listener = new WebDialogCompleteListener(hash);
		
		callbackHash = hash;

		if ("feed".equalsIgnoreCase(method)) {
	        // An opened session uses the web feed dialog. Otherwise the native share dialog is
	        // used when it can be presented, with only the five keys below copied from params. If
	        // neither works, code 0 is reported.
	        boolean canShare = session.isOpened();
	        if (canShare) {
	            WebDialog dialog = (new WebDialog.FeedDialogBuilder(this, Session.getActiveSession(), params))
	                    .setOnCompleteListener(listener)
	                    .build();
	            dialog.show();
	        } else if (FacebookDialog.canPresentShareDialog(this)) {
	        	FacebookDialog.ShareDialogBuilder builder = new FacebookDialog.ShareDialogBuilder(this);
	        	
	        	if (params.containsKey("link")) {
			        builder.setLink(params.getString("link"));
	        	}
	        	if (params.containsKey("name")) {
			        builder.setName(params.getString("name"));
	        	}
	        	if (params.containsKey("caption")) {
			        builder.setCaption(params.getString("caption"));
	        	}
	        	if (params.containsKey("description")) {
			        builder.setDescription(params.getString("description"));
	        	}
	        	if (params.containsKey("picture")) {
			        builder.setPicture(params.getString("picture"));
	        	}
		        
		        FacebookDialog dialog = builder.build();
		        uiHelper.trackPendingDialogCall(dialog.present());
		    } else {
		        FacebookLib.CustomFBDialogException exception = new FacebookLib.CustomFBDialogException("Can't present share dialog", 0);
		        FacebookLib.getCurrentInstance().webDialogComplete(hash, new Bundle(), exception);
		        finish();
		    }
        } else if ("share_open_graph".equalsIgnoreCase(method)) {
	        // The Open Graph dialog has no web fallback; if the native dialog can't be presented,
	        // code 0 is reported and the activity finishes.
	        if (FacebookDialog.canPresentOpenGraphActionDialog(this)) {
	        	showOpenGraphDialog(params);	        	
	        } else {
		        FacebookLib.CustomFBDialogException exception = new FacebookLib.CustomFBDialogException("Can't present open graph action dialog", 0);
		        FacebookLib.getCurrentInstance().webDialogComplete(hash, new Bundle(), exception);
		        finish();
	        }
        } else if (isAppRequest(method)) {
        	WebDialog dialog = (new WebDialog.RequestsDialogBuilder(this, Session.getActiveSession(), params))
                    .setOnCompleteListener(listener)
                    .build();
            dialog.show();
        }
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    uiHelper.onDestroy();
	    // Clearing the reference stops later dialog callbacks from finishing an activity that is
	    // already destroyed.
	    activity = null;
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    uiHelper.onPause();
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    uiHelper.onResume();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    uiHelper.onSaveInstanceState(outState);
	}
}
