/*
 * Turns a severity, message and optional throwable into nested string-keyed maps. These hold the
 * severity as an integer, the message, and, when a throwable is given, an error map with its text,
 * its stack-trace lines and one level of cause.
 */
package com.mivofen.ane.logging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogBuilder
{
	public static final String KEY_ERROR = "error";
	public static final String KEY_LOG = "log";
	public static final String KEY_SEVERITY = "severity";
	public static final String KEY_MESSAGE = "message";
	private static final String KEY_STACKTRACE = "stacktrace";
	private static final String KEY_CAUSE = "cause";
	private static final String VALUE_UNKNOWN = "unknown";

	public static Map<String, Object> build(LogSeverity severity, String message, Throwable error)
	{
		Map<String, Object> logObject = new HashMap<String, Object>();

		// Stored as the enum's integer (DEBUG 0, WARN 2, FAIL 3), not as the constant itself.
		logObject.put(KEY_SEVERITY, severity.toInt());
		logObject.put(KEY_MESSAGE, getString(message));

		addError(logObject, error);

		return logObject;
	}

	private static void addError(Map<String, Object> log, Throwable error)
	{
		// A null throwable leaves the map with no error key at all.
		if (error == null) return;

		Map<String, Object> errorObject = new HashMap<String, Object>();

		errorObject.put(KEY_MESSAGE, getString(error.toString()));
		errorObject.put(KEY_STACKTRACE, getStackTraceElements(error.getStackTrace()));

		addCause(errorObject, error);

		log.put(KEY_ERROR, errorObject);
	}

	private static List<String> getStackTraceElements(StackTraceElement[] elements)
	{
		List<String> trace = new ArrayList<String>();

		for (StackTraceElement element : elements)
		{
			trace.add(element.toString());
		}

		return trace;
	}

	private static void addCause(Map<String, Object> errorObject, Throwable error)
	{
		// Only the direct cause is recorded and deeper causes are dropped; a missing cause becomes
		// the string unknown, not an absent key.
		if (error.getCause() == null)
		{
			errorObject.put(KEY_CAUSE, VALUE_UNKNOWN);
		}
		else
		{
			Map<String, Object> causeObject = new HashMap<String, Object>();
			causeObject.put(KEY_MESSAGE, getString(error.getCause().toString()));
			causeObject.put(KEY_STACKTRACE, getStackTraceElements(error.getCause().getStackTrace()));

			errorObject.put(KEY_CAUSE, causeObject);
		}
	}

	/**
	 * Null becomes an empty string, so message values are never null.
	 */
	private static String getString(String input)
	{
		return input != null ? input : "";
	}
}
