package com.mivofen.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.mivofen.ane.logging.LogBuilder;
import com.mivofen.ane.logging.LogSeverity;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * An AS3-callable function backed by a public method of the context: the AS3 arguments are converted
 * to the method's parameter types, and its result back to AS3. With response object handling (contexts
 * newer than LEGACY) AS3 gets an object: {result: value} on success, {error: log} when the call fails,
 * where the log is the LogBuilder map ({severity, message, error: {message, stacktrace, cause}}).
 */
class Function implements FREFunction {
	private static final String KEY_RESULT = "result";

	private final Method method;
	private final Class<?>[] argumentTypes;
	private final boolean responseObjectHandling;

	Function(final Method method, final Class<?>[] argumentTypes, final boolean responseObjectHandling) {
		this.method = method;
		this.argumentTypes = argumentTypes;
		this.responseObjectHandling = responseObjectHandling;
	}

	@Override
	public FREObject call(final FREContext ctx, final FREObject[] args) {
		final Context context = (Context) ctx;
		final Map<String, Object> response = new HashMap<String, Object>();
		try {
			final Object[] javaArgs = new Object[argumentTypes.length];
			for (int i = 0; i < javaArgs.length; i++) {
				final Class<?> type = argumentTypes[i];
				final FREObject arg = (args != null && i < args.length) ? args[i] : null;
				Object value = context.fromFlash(arg, boxed(type));
				if (value == null && type.isPrimitive()) {
					value = Array.get(Array.newInstance(type, 1), 0);
				}
				javaArgs[i] = value;
			}
			final Object result = method.invoke(context, javaArgs);
			if (!responseObjectHandling) {
				return context.toFlash(result);
			}
			response.put(KEY_RESULT, result);
		} catch (final Throwable x) {
			final Throwable cause = (x instanceof InvocationTargetException) ? x.getCause() : x;
			final String message = String.format("Calling %s.%s", context.getName(), method.getName());
			context.reportFailure(cause, message);
			if (!responseObjectHandling) {
				return null;
			}
			response.put(LogBuilder.KEY_ERROR, LogBuilder.build(LogSeverity.FAIL, message, cause));
		}
		return context.toFlash(response);
	}

	private static Class<?> boxed(final Class<?> type) {
		if (!type.isPrimitive()) {
			return type;
		}
		return Array.get(Array.newInstance(type, 1), 0).getClass();
	}
}
