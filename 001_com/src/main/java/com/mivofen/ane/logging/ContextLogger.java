/*
 * Forwards each log entry, built as a map by LogBuilder, to the given context's asyncFlashCall
 * under the AS3 logging method name.
 */
package com.mivofen.ane.logging;

import com.mivofen.ane.Context;

public class ContextLogger extends NativeLogger
{
	private Context context;

	public ContextLogger(Context context)
	{
		this.context = context;
	}

	@Override
	public void reportLog(LogSeverity severity, String message, Throwable exception)
	{
		this.context.asyncFlashCall(null, null, AS3_LOGGING_METHOD_NAME, LogBuilder.build(severity, message, exception));
	}
}
