/*
 * Reports any uncaught exception through the given context, using that context's fully qualified
 * name as the source.
 */
package com.mivofen.ane.exceptions;

import com.mivofen.ane.Context;

public class ContextUncaughtExceptionHandler extends ANEUncaughtExceptionHandler
{
	private Context context;

	public ContextUncaughtExceptionHandler(Context context)
	{
		this.context = context;
	}

	public void uncaughtException(Thread thread, Throwable exception)
	{
		ANEUncaughtExceptionHandler.reportUncaughtException(context, getMessage(), exception, context.getFullyQualifiedName());
	}
}
