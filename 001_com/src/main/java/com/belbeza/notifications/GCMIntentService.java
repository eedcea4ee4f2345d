/*
 * Receives GCM callbacks and hands them on. The sender ID comes from a required app property,
 * incoming message intents go to PushMessagesHandler.processMessage, and a new registration ID
 * goes to PushMessagesHandler.register. Errors and unregistration are only logged.
 */
package com.belbeza.notifications;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belbeza.notifications.gcm.GCMBaseIntentService;
import com.belbeza.utils.ContextUtils;

public class GCMIntentService extends GCMBaseIntentService
{
	private final String TAG = "GCMIntentService";
	private String[] senderIDs;
	
	public GCMIntentService()
	{
	}

	@Override
	protected String[] getSenderIds(Context context)
	{
		// Reads the property once per service instance and caches it as a one-element array, so
		// later calls return that same array. It resolves the property from this service, not from
		// the passed context.
		if (senderIDs == null)
		{
			String senderID = ContextUtils.get(this).getRequiredProperty("GCMSenderID");
			senderIDs = new String[] { senderID };
		}
		return senderIDs;
	}

	@Override
	protected void onError(Context ctx, String msg) {
		NotificationService.log(Log.ERROR, "onError " + msg);
	}

	@Override
	protected void onMessage(Context ctx, Intent messageIntent) {
		PushMessagesHandler.processMessage(this, messageIntent);
	}

	@Override
	protected void onRegistered(Context ctx, String gcmID) {
		Log.d(TAG, "GCMID is " + gcmID);
		PushMessagesHandler.register(ctx, gcmID);
	}

	@Override
	protected void onUnregistered(Context ctx, String gcmID) {
		Log.d(TAG, "onUnregistered " + gcmID);
	}
}
