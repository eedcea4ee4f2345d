/*
 * Base for handlers of uncaught exceptions, where subclasses supply uncaughtException. The static
 * helper packs the failure as a FAIL log plus a source name, passes it to the context's
 * asyncFlashCall, and also writes it to the Android error log.
 */
package com.mivofen.ane.exceptions;

import android.util.Log;

import com.mivofen.ane.Context;
import com.mivofen.ane.logging.LogBuilder;
import com.mivofen.ane.logging.LogSeverity;

import java.util.HashMap;
import java.util.Map;

public abstract class ANEUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler
{
	public static final String DISABLE_CONFIG_KEY = "DisableNativeUncaughtExceptionsHandler";
	public static final String SOURCE = "source";

	protected String getMessage()
	{
		return "Uncaught exception retrieved";
	}

	public static void reportUncaughtException(Context context, String message, Throwable exception, String source)
	{
		Map<String, Object> details = new HashMap<String, Object>();
		details.put("log", LogBuilder.build(LogSeverity.FAIL, message, exception));
		details.put(SOURCE, source);

		context.asyncFlashCall(null, null, "reportUncaughtException", details);

		Log.e("ANE", message, exception);
	}
}
