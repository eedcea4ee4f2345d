/*
 * Sends each log entry as a broadcast named INTENT_FILTER_NAME, carrying a Bundle under BUNDLE_KEY
 * that holds the severity enum, the message and any throwable, keyed with LogBuilder's names.
 */
package com.mivofen.ane.logging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;

public class ServiceLogger extends NativeLogger
{
	public static final String INTENT_FILTER_NAME = "com.mivofen.ane.logging.servicelogger";
	public static final String BUNDLE_KEY = "serviceLog";

	private Service service;

	public ServiceLogger(Service service)
	{
		this.service = service;
	}

	@Override
	public void reportLog(LogSeverity severity, String message, Throwable exception)
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable(LogBuilder.KEY_SEVERITY, severity);
		bundle.putString(LogBuilder.KEY_MESSAGE, message);

		// A null exception is left out, so receivers must treat the error key as optional.
		if (exception != null)
		{
			bundle.putSerializable(LogBuilder.KEY_ERROR, exception);
		}

		Intent intent = new Intent(INTENT_FILTER_NAME);
		intent.putExtra(BUNDLE_KEY, bundle);

		this.service.sendBroadcast(intent);
	}
}
