/*
 * Base service that reads the app's manifest metadata on creation to install a ServiceLogger and a
 * ServiceUncaughtExceptionHandler, unless a boolean flag disables either one. Subclasses may
 * override performCleanUp, which the exception handler calls before stopping the service.
 */
package com.mivofen.ane.service;

import android.app.Service;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.mivofen.ane.Extension;
import com.mivofen.ane.exceptions.ANEUncaughtExceptionHandler;
import com.mivofen.ane.exceptions.ServiceUncaughtExceptionHandler;
import com.mivofen.ane.logging.NativeLogger;
import com.mivofen.ane.logging.ServiceLogger;

public abstract class NativeService extends Service
{
	@Override
	public void onCreate()
	{
		try
		{
			ApplicationInfo info = getApplicationContext().getPackageManager().getApplicationInfo(getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
			// An empty bundle replaces absent metadata, so the lookups below read false instead of
			// failing on null.
			if (info.metaData == null) info.metaData = new Bundle();
			
			if (!info.metaData.containsKey(NativeLogger.DISABLE_PROPERTY_KEY) || !info.metaData.getBoolean(NativeLogger.DISABLE_PROPERTY_KEY))
			{
		        Extension.setNativeLogger(new ServiceLogger(this));
			}
			
			// A missing key reads as false, so by default the handler is installed.
			if (!info.metaData.getBoolean(ANEUncaughtExceptionHandler.DISABLE_CONFIG_KEY))
	        {
	        	Thread.setDefaultUncaughtExceptionHandler(new ServiceUncaughtExceptionHandler(this));
	        }
		}
		catch (PackageManager.NameNotFoundException exception)
		{
			Extension.fail(exception, "Error reading properties");
		}
	}
	
	public void performCleanUp() {}
}
