/*
 * Broadcasts an uncaught exception from a NativeService under INTENT_FILTER_NAME, with the
 * throwable, message and service class name as extras. It then runs the service's clean-up hook
 * and stops the service.
 */
package com.mivofen.ane.exceptions;

import android.content.Intent;

import com.mivofen.ane.service.NativeService;

public class ServiceUncaughtExceptionHandler extends ANEUncaughtExceptionHandler
{

	public static final String INTENT_FILTER_NAME = "com.mivofen.ane.exceptions.UNCAUGHT_SERVICE_EXCEPTION_DETAILS";

	private NativeService service;

	public ServiceUncaughtExceptionHandler(NativeService service)
	{
		this.service = service;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception)
	{
		Intent intent = new Intent(INTENT_FILTER_NAME);

		intent.putExtra("error", exception);
		intent.putExtra("message", getMessage());
		intent.putExtra("source", service.getClass().getCanonicalName());

		this.service.sendBroadcast(intent);

		service.performCleanUp();
		service.stopSelf();
	}
}
