package com.mivofen.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.mivofen.ane.logging.LogSeverity;
import com.mivofen.ane.logging.NativeLogger;

/**
 * The extension that the AIR runtime loads (the initializer named in extension.xml): it creates the
 * context whose fully qualified class name AS3 gives as the context type. It is also where every
 * part of an ANE logs: to logcat (tag "ANE") and to the native logger, which hands the log on to AS3.
 */
public class Extension implements FREExtension {
	private static final String TAG = "ANE";

	/** Set once JCApplication has remapped the listeners' resources. */
	public static Boolean resourcesRemapped = Boolean.FALSE;

	private static boolean debug = false;
	private static NativeLogger nativeLogger;
	private static final ThreadLocal<Boolean> logging = new ThreadLocal<Boolean>();

	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(final String contextType) {
		try {
			return (FREContext) Class.forName(contextType).getConstructor().newInstance();
		} catch (final Throwable t) {
			fail(t, "Unable to create the context %s", contextType);
			return null;
		}
	}

	@Override
	public void dispose() {
	}

	public static void setDebug(final boolean enabled) {
		debug = enabled;
	}

	public static void setNativeLogger(final NativeLogger logger) {
		nativeLogger = logger;
	}

	public static void debug(final String format, final Object... args) {
		if (debug) {
			log(LogSeverity.DEBUG, null, format, args);
		}
	}

	public static void warn(final String format, final Object... args) {
		log(LogSeverity.WARN, null, format, args);
	}

	public static void warn(final Throwable t, final String format, final Object... args) {
		log(LogSeverity.WARN, t, format, args);
	}

	public static void warn(final String message, final Throwable t) {
		log(LogSeverity.WARN, t, message);
	}

	public static void fail(final String format, final Object... args) {
		log(LogSeverity.FAIL, null, format, args);
	}

	public static void fail(final Throwable t, final String format, final Object... args) {
		log(LogSeverity.FAIL, t, format, args);
	}

	public static void fail(final String message, final Throwable t) {
		log(LogSeverity.FAIL, t, message);
	}

	/**
	 * Formats only when arguments are given (messages may hold '%'), and never throws: a failure while
	 * reporting a log, or a log made while one is reported on the same thread, goes to logcat alone.
	 */
	private static void log(final LogSeverity severity, final Throwable t, final String format, final Object... args) {
		String message = format;
		try {
			if (args.length > 0) {
				message = String.format(format, args);
			}
		} catch (final RuntimeException x) {
			message = format + " " + java.util.Arrays.toString(args);
		}
		if (severity == LogSeverity.DEBUG) {
			Log.d(TAG, message, t);
		} else if (severity == LogSeverity.WARN) {
			Log.w(TAG, message, t);
		} else {
			Log.e(TAG, message, t);
		}
		final NativeLogger logger = nativeLogger;
		if (logger == null || Boolean.TRUE.equals(logging.get())) {
			return;
		}
		logging.set(Boolean.TRUE);
		try {
			logger.reportLog(severity, message, t);
		} catch (final RuntimeException x) {
			Log.e(TAG, "Unable to report a log", x);
		} finally {
			logging.remove();
		}
	}
}
