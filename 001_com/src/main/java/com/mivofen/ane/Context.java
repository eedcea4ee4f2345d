/*
 * Bridges an Adobe AIR native extension context to Java. It registers public methods of subclasses
 * by name as FREFunctions and converts values between ActionScript objects and Java types in both
 * directions. It calls back into ActionScript either directly or, for asynchronous calls, by
 * queuing a runnable under a random ticket that runs only when ActionScript claims it through the
 * registered claimTicket function. setActionScriptThis stores the ActionScript object and marks
 * the context ready. It then reads manifest metadata, sets up logging, the uncaught exception
 * handler, broadcast receivers, subclass initialization and resource remapping, and dispose undoes
 * the listeners and receivers. Activity state changes from the AIR wrapper are routed to
 * overridable empty hooks.
 */
package com.mivofen.ane;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.belbeza.gs.plugin.core.flash.IANEContext;
import com.mivofen.ane.app.JCApplication;
import com.mivofen.ane.exceptions.ContextUncaughtExceptionHandler;
import com.mivofen.ane.exceptions.UndefinedException;
import com.mivofen.ane.logging.ContextLogger;
import com.mivofen.ane.logging.LogSeverity;
import com.mivofen.ane.utils.MetadataReader;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A Context object encapsulates the instantiation of a single
 * Native Extension context for android.
 */
public abstract class Context extends FREContext implements ActivityResultCallback, StateChangeCallback, IANEContext {
	/**
	 * Action of the broadcast that setActionScriptThis waits for when remapping is not yet done,
	 * and also the status event code sent to ActionScript once it is.
	 */
	public static final String RESOURCES_REMAPPED_EVENT = "ANE_RESOURCES_REMAPPED";

	private final String					fullyQualifiedName;
	/**
	 * Simple class name, cut after the last dot of the fully qualified name, e.g.
	 * com.example.FooContext gives FooContext; used in failure messages.
	 */
	private final String					name;
	/**
	 * ActionScript-visible function name mapped to its wrapper, filled by registerFunction and
	 * handed to the runtime by getFunctions.
	 */
	private final Map<String, FREFunction>	functions			= new HashMap<String, FREFunction>();
	/**
	 * Runnables waiting for their ticket to be claimed. Access is synchronized on this map, which
	 * also covers actionScriptInitialized, so a ticket queued during initialization is dispatched
	 * either when queued or by the initialization loop.
	 */
	private final Map<String, Runnable>		pendingRunnables	= new HashMap<String, Runnable>();
	/**
	 * Set only in setActionScriptThis; until then tickets are stored but no TICKET event is sent.
	 */
	private boolean							actionScriptInitialized	= false;
	/**
	 * Default response-object setting for functions that subclasses register; true for any version
	 * above LEGACY.
	 */
	protected boolean						generateResponseObject;
	private AndroidActivityWrapper			aaw;
	/**
	 * Filled lazily by the first findMethod call from getClass().getMethods(), so inherited public
	 * methods are found too.
	 */
	private Method[]						methods;
	/**
	 * ActionScript method that a non-legacy context calls when flashCall gets no target object;
	 * the real method name travels as its first argument.
	 */
	private static final String				AS3_METHOD_HANDLER	= "as3MethodHandler";
	private BroadcastReceiver				serviceLoggerReceiver;
	private ContextLogger					nativeLogger;
	/**
	 * Created in setActionScriptThis, so remapResources and the property getters need that call to
	 * have happened first.
	 */
	protected MetadataReader				metadataReader;
	private Activity						activity;
	/**
	 * Registered only when resources were not remapped at initialization; dispose unregisters it.
	 */
	private BroadcastReceiver				resourcesRemappedReceiver;

	private ContextVersion					contextVersion		= ContextVersion.LEGACY;

	public Context() {
		// The no-argument constructor makes a legacy context.
		this(ContextVersion.LEGACY);
	}

	public Context(final ContextVersion contextVersion) {
		super();
		this.contextVersion = contextVersion;
		// Must run after contextVersion is assigned, since supportsResponseObject reads it.
		generateResponseObject = this.supportsResponseObject();
		aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		// Registration with the AIR activity wrapper is undone in dispose.
		aaw.addActivityResultListener(this);
		aaw.addActivityStateChangeListner(this);

		fullyQualifiedName = getClass().getName();
		// lastIndexOf returns -1 when there is no dot, so +1 gives 0 and the whole name is kept.
		name = fullyQualifiedName.substring(fullyQualifiedName.lastIndexOf('.') + 1);
		// The two built-in functions always have response-object handling off, whatever the
		// context version.
		registerFunction("claimTicket", false);
		registerFunction("setActionScriptThis", false);
	}

	private boolean supportsResponseObject() {
		// Compares the numeric values, so V2 (2) against LEGACY (1) gives true.
		return this.contextVersion.toInt() > ContextVersion.LEGACY.toInt();
	}

	@Override
	public void dispose() {
		// Unregisters from the activity wrapper and both broadcast receivers; the null checks make
		// repeated disposal harmless.
		aaw.removeActivityResultListener(this);
		aaw.removeActivityStateChangeListner(this);
		disposeServiceLogger();
		if (resourcesRemappedReceiver != null) {
			getActivity().unregisterReceiver(resourcesRemappedReceiver);
			resourcesRemappedReceiver = null;
		}
	}

	@Override
	public final Map<String, FREFunction> getFunctions() {
		return functions;
	}

	private boolean isLegacyAne() {
		return this.contextVersion == ContextVersion.LEGACY;
	}

	public String getFullyQualifiedName() {
		return fullyQualifiedName;
	}

	public String getName() {
		return name;
	}

	/*
	 * Function handling
	 */
	protected void registerFunction(final String name) {
		// Registers the Java method under its own name with the context's default response-object
		// setting.
		registerFunction(name, name, generateResponseObject);
	}

	/**
	 * Lets the ActionScript function name differ from the Java method name.
	 */
	protected void registerFunction(final String name, final String methodName) {
		registerFunction(name, methodName, generateResponseObject);
	}

	private void registerFunction(final String name, final boolean responseObjectHandling) {
		registerFunction(name, name, responseObjectHandling);
	}

	private void registerFunction(final String name, final String methodName, final boolean responseObjectHandling) {
		// When no method matches, findMethod has already reported the failure and nothing is
		// registered. Registering a name again replaces the earlier entry.
		final Method method = findMethod(methodName);
		if (method == null) return;
		final Class<?>[] argumentTypes = method.getParameterTypes();

		functions.put(name, new Function(method, argumentTypes, responseObjectHandling));
	}

	/**
	 * Returns the first public method with a matching name; with overloads the choice depends on
	 * getMethods order, which Java does not specify.
	 */
	private Method findMethod(final String methodName) {
		if (methods == null) {
			methods = getClass().getMethods();
		}

		for (final Method method : methods) {
			if (method.getName().equals(methodName))
				return method;
		}

		reportFailure("Method not found: %s.%s", getName(), methodName);
		return null;
	}

	/*
	 * Conversions
	 */
	protected Object fromFlash(final FREObject fre) {
		// Converts with no target type, so arrays become Object[], objects become HashMap and
		// numbers keep the box type read from ActionScript.
		return fromFlash(fre, null);
	}

	/**
	 * Boxes a Number to a wrapping class.
	 */
	@SuppressWarnings("unchecked")
	private <T> T boxNumber(final Number num, final Class<T> type) {
		// Converts to the requested wrapper, e.g. Integer 7 with Long.class gives Long 7, and a
		// double 2.9 with Integer.class truncates to 2. A null or unlisted type returns the number
		// as it came in.
		if (Integer.class.equals(type)) {
			return (T) Integer.valueOf(num.intValue());
		}
		if (Long.class.equals(type)) {
			return (T) Long.valueOf(num.longValue());
		}
		if (Short.class.equals(type)) {
			return (T) Short.valueOf(num.shortValue());
		}
		if (Double.class.equals(type)) {
			return (T) Double.valueOf(num.doubleValue());
		}
		if (Float.class.equals(type)) {
			return (T) Float.valueOf(num.floatValue());
		}
		return (T) num;
	}

	/**
	 * Report a fatal error in the ANE.
	 */
	public void reportFailure(final String format, final Object... args) {
		// Substitutes an UndefinedException so Extension.fail always receives a throwable.
		reportFailure(new UndefinedException(), format, args);
	}

	/**
	 * Report a fatal error in the ANE.
	 */
	public void reportFailure(final Throwable t, final String format, final Object... args) {
		// The message is formatted here, so args must match the format's placeholders.
		Extension.fail(String.format(format, args), (t != null) ? t : new UndefinedException());
	}

	/**
	 * Best-effort smart conversion from Flash to Java.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T fromFlash(final FREObject fre, final Class<T> expectedType) {
		// Starts as expectedType and changes only when a generic map is built, so error messages
		// name the class actually instantiated.
		Class<?> targetType = expectedType;
		if (fre == null) {
			return null;
		}

		try {
			// Asking for FREObject skips all conversion and returns the raw object.
			if (FREObject.class.equals(expectedType)) {
				return (T) fre;
			} else if (fre instanceof FREArray) {
				final FREArray fArray = (FREArray) fre;
				if (expectedType != null && !expectedType.isArray()) {
					// The mismatch is reported, but conversion still continues below.
					reportFailure("Expected array argument, received %s instead", expectedType);
				}
				final Class<?> elemType = (expectedType == null) ? Object.class : expectedType.getComponentType();
				final int length = (int) fArray.getLength();
				// Creates an array of the requested component type and converts each element
				// recursively with that type, e.g. a String[] target converts each element with
				// String.class.
				final Object[] array = (Object[]) Array.newInstance(elemType, length);
				for (int i = 0; i < length; i++) {
					array[i] = fromFlash(fArray.getObjectAt(i), elemType);
				}
				return (T) array;
			} else if (fre instanceof FREByteArray) {
				final FREByteArray bytes = (FREByteArray) fre;
				// The buffer is read only between acquire and release, and is copied into a Java
				// array so the result does not depend on it afterwards.
				bytes.acquire();
				final ByteBuffer buffer = bytes.getBytes();
				final byte[] data = new byte[buffer.remaining()];
				buffer.get(data);
				bytes.release();
				if (ByteBuffer.class.equals(expectedType)) {
					return (T) ByteBuffer.wrap(data);
				} else {
					return (T) data;
				}
			} else {
				// Other values are dispatched on the ActionScript qualified class name returned by
				// getFlashType.
				final String typeName = getFlashType(fre);
				if ("null".equals(typeName)) {
					return null;
				} else if ("int".equals(typeName) || "uint".equals(typeName)) {
					return boxNumber(fre.getAsInt(), expectedType);
				} else if ("double".equals(typeName)) {
					return boxNumber(fre.getAsDouble(), expectedType);
				} else if ("Boolean".equals(typeName)) {
					return (T) Boolean.valueOf(fre.getAsBool());
				} else if ("String".equals(typeName)) {
					return (T) fre.getAsString();
				} else if ("Number".equals(typeName)) {
					if ((expectedType != null) && expectedType.equals(Long.class)) {
						// For Long targets, the value goes through Number.toFixed(0) and is parsed
						// from that string, so whole values beyond int range survive, e.g. 1.5e12
						// becomes "1500000000000" and then Long 1500000000000.
						return (T) Long.valueOf(flashCall(String.class, fre, "toFixed", Integer.valueOf(0)));
					} else if ((expectedType != null) && expectedType.equals(Double.class)) {
						return (T) Double.valueOf(fre.getAsDouble());
					} else {
						return (T) Double.valueOf(fre.getAsDouble());
					}
				} else if ("Date".equals(typeName)) {
					// Reads the time property, which holds milliseconds since the epoch, as a Long
					// through the same conversion paths.
					return (T) new Date(flashProperty(Long.class, fre, "time").longValue());
				} else if ("Function".equals(typeName)
						|| (typeName.indexOf("::MethodClosure") >= 0)
						|| (typeName.indexOf(".MethodClosure") >= 0)) {
					// Functions and method closures are wrapped, together with this context, in a
					// Closure.
					return (T) new Closure(this, fre);
				}
				// Objects become a Map or Bundle only when the target is null, a supertype of Map
				// or a supertype of Bundle; any other target is reported and yields null.
				boolean expectBundle = ((expectedType != null) && expectedType.isAssignableFrom(Bundle.class));
				if ((expectedType == null) || expectedType.isAssignableFrom(Map.class) || expectBundle) {
					// We expect an AS3 Object, but generic one if possible.
					if (!"Object".equals(typeName)) {
						Extension.warn("Conversion: Fallback conversion: AS3 Object of type %s to %s (%s)",
								typeName, expectedType, (typeName == null));
					}
					// Property names are listed by calling enumerateObjectProperties on the
					// context's ActionScript object.
					final String[] keys = flashCall(String[].class, null, "enumerateObjectProperties", fre);
					if (expectBundle) {
						// Each property is stored by its ActionScript type: nested Objects recurse
						// into Bundles and Arrays become String arrays. Other types are reported
						// and left out.
						final Bundle bundle = new Bundle(keys.length);
						for (final String key : keys) {
							final FREObject obj = fre.getProperty(key);
							final String objType = getFlashType(obj);
							if ("int".equals(objType) || "uint".equals(objType)) {
								bundle.putInt(key, obj.getAsInt());
							} else if ("double".equals(objType) || "float".equals(objType) || "Number".equals(objType)) {
								bundle.putDouble(key, obj.getAsDouble());
							} else if ("Bool".equals(objType) || "Boolean".equals(objType)) {
								bundle.putBoolean(key, obj.getAsBool());
							} else if ("String".equals(objType)) {
								bundle.putString(key, obj.getAsString());
							} else if ("Object".equals(objType)) {
								bundle.putBundle(key, fromFlash(obj, Bundle.class));
							} else if ("Array".equals(objType)) {
								bundle.putStringArray(key, toStringArray((FREArray) obj));
							} else {
								reportFailure(String.format("Conversion: Unable to store %s type %s in for prop %s.%s", obj, objType, fre, key));
							}
						}
						return (T) bundle;
					} else {
						// Plain old map.
						if ((expectedType == null) || expectedType.equals(Map.class)) {
							// Null or exactly Map becomes HashMap; another target type is
							// instantiated through its no-argument constructor.
							targetType = HashMap.class;
						}
						final Map<Object, Object> m = (Map<Object, Object>) targetType.newInstance();
						for (final String key : keys) {
							// Values are converted without a target type, so nested objects also
							// become HashMaps.
							m.put(key, fromFlash(fre.getProperty(key)));
						}
						return (T) m;
					}
				} else {
					reportFailure("Conversion: Unable to convert %s to %s", typeName, expectedType);
					return null;
				}
			}
		} catch (final FREASErrorException x) {
			// Both catch blocks report the failure, and the method then returns null.
			reportFailure(x, "Converting %s to %s: %s", fre, targetType, describeError(x.getThrownException()));
		} catch (final Exception x) {
			reportFailure(x, "Converting %s to %s", fre, targetType);
		}
		return null;
	}

	private String[] toStringArray(final FREArray fArray) throws Exception {
		// Elements are converted generically and turned into text, e.g. [1, "a", null] gives {"1",
		// "a", null}.
		final int length = (int) fArray.getLength();
		final String[] strings = new String[length];
		for (int i = 0; i < length; i++) {
			final Object value = fromFlash(fArray.getObjectAt(i));
			strings[i] = (value == null) ? null : String.valueOf(value);
		}
		return strings;
	}

	private String describeError(final FREObject exn) {
		// Builds "type(id,name,message):" followed by the stack trace on a new line. Any failure
		// returns fixed text and is only warned about.
		try {
			final String type = getFlashType(exn);
			final int id = exn.getProperty("errorID").getAsInt();
			final String name = exn.getProperty("name").getAsString();
			final String message = exn.getProperty("message").getAsString();
			final FREObject stackObject = exn.callMethod("getStackTrace", new FREObject[0]);
			// A null stack trace result is replaced by placeholder text.
			final String stackTrace = (stackObject == null) ? "Trace missing" : stackObject.getAsString();
			return String.format("%s(%d,%s,%s):\n%s", type, id, name, message, stackTrace);
		} catch (final Exception x) {
			Extension.warn(x, "describeError(%s)", exn);
			return "UNKNOWN AS3 ERROR";
		}
	}

	/**
	 * Call the provided method on the supplied flash object
	 */
	public <T> T flashCall(final Class<T> returnType, final FREObject object, final String methodName, final Object... args) {
		// A non-legacy context with no target calls the handler method. Java varargs passes it two
		// arguments: the method name and the original arguments as one array, which toFlash turns
		// into an ActionScript Array. A legacy context, or any call with a target, invokes the
		// method directly.
		if (object == null && !isLegacyAne()) {
			return _flashCall(returnType, object, AS3_METHOD_HANDLER, methodName, args);
		} else {
			return _flashCall(returnType, object, methodName, args);
		}
	}

	private <T> T _flashCall(final Class<T> returnType, FREObject object, final String methodName, final Object... args) {
		try {
			if (object == null) {
				// A null target means the context's ActionScript object, which exists only after
				// setActionScriptThis.
				object = getActionScriptData();
			}
			final FREObject[] flashArgs = toFlash(args);
			// The result is converted to returnType, and each successful call is logged at debug
			// level.
			T retValue = fromFlash(object.callMethod(methodName, flashArgs), returnType);

			Log.d("ANE", String.format("J->F %s.%s(%s): %s", getFlashType(object), methodName, TextUtils.join(", ", args), retValue));
			return retValue;
		} catch (final FREASErrorException x) {
			final String msg = String.format("While calling flash %s.%s(%s): %s",
					getFlashType(object), methodName, TextUtils.join(", ", args),
					describeError(x.getThrownException()));

			// Failures involving onLogReceived are dropped silently, whether it was called
			// directly or routed through the handler with the name as the first argument.
			if (!methodName.equals("onLogReceived") && !(args.length > 0 && "onLogReceived".equals(args[0]))) {
				reportFailure("%s", msg);
			}
		} catch (final Exception x) {
			final String msg = String.format("While calling flash %s.%s(%s)",
					getFlashType(object), methodName, TextUtils.join(", ", args));

			if (!methodName.equals("onLogReceived") && !(args.length > 0 && "onLogReceived".equals(args[0]))) {
				reportFailure("%s", msg);
			}
		}
		// Any failure yields null.
		return null;
	}

	/**
	 * Asynchronously dispatches a method call on the Flash event queue.
	 * the behaviour of this method is influenced by the contextVersion.
	 */
	@Override
	public void asyncFlashCall(final String method, final Object arg) {
		// Passes no return type and no target, so the call goes to the context's ActionScript
		// object, through the handler for non-legacy contexts.
		asyncFlashCall(null, null, method, arg);
	}

	public <T> void asyncFlashCall(final Class<T> returnType, final FREObject object, final String methodName, final Object... args) {
		// The call runs later, when ActionScript claims the ticket, and its result is discarded.
		executeOnActionScriptThread(new Runnable() {
			@Override
			public void run() {
				flashCall(returnType, object, methodName, args);
			}
		});
	}

	protected FREObject toFlash(final Object obj) {
		// Null stays null and FREObjects pass through; a type matching no branch is reported and
		// gives null.
		if (obj == null) {
			return null;
		} else if (obj instanceof FREObject) {
			return (FREObject) obj;
		}
		try {
			if (obj instanceof String) {
				return FREObject.newObject((String) obj);
			} else if ((obj instanceof Double) || (obj instanceof Float)) {
				return FREObject.newObject(((Number) obj).doubleValue());
			} else if (obj instanceof Number) {
				return FREObject.newObject(((Number) obj).longValue());
			} else if (obj instanceof Boolean) {
				return FREObject.newObject(((Boolean) obj).booleanValue());
			} else if (obj instanceof JSONObject) {
				// JSON objects become plain ActionScript Objects, with each value converted
				// recursively.
				final FREObject freObj = FREObject.newObject("Object", null);
				final JSONObject jObj = (JSONObject) obj;
				for (final Iterator<String> it = ((JSONObject) obj).keys(); it.hasNext();) {
					final String key = it.next();
					freObj.setProperty(key, toFlash(jObj.opt(key)));
				}
				return freObj;
			} else if (obj instanceof JSONArray) {
				final JSONArray jsonArray = (JSONArray) obj;
				final int count = jsonArray.length();
				final FREArray array = FREArray.newArray(count);
				for (int i = 0; i < count; ++i) {
					array.setObjectAt(i, toFlash(jsonArray.opt(i)));
				}
				return array;
			} else if (obj == JSONObject.NULL) {
				return null;
			} else if (obj instanceof Map) {
				final FREObject freObj = FREObject.newObject("Object", null);
				@SuppressWarnings("unchecked")
				final Set<Map.Entry<Object, Object>> entries = ((Map<Object, Object>) obj).entrySet();
				for (final Map.Entry<Object, Object> entry : entries) {
					// Keys are cast to String, so a non-String key throws, and that is reported by
					// the catch below.
					freObj.setProperty((String) entry.getKey(), toFlash(entry.getValue()));
				}
				return freObj;
			} else if (obj instanceof List) {
				final List<?> list = (List<?>) obj;
				final int count = list.size();
				final FREArray array = FREArray.newArray(count);
				for (int i = 0; i < count; ++i) {
					array.setObjectAt(i, toFlash(list.get(i)));
				}
				return array;
			} else if (obj instanceof Bundle) {
				final FREObject freObj = FREObject.newObject("Object", null);
				final Bundle b = (Bundle) obj;
				for (final String key : b.keySet()) {
					final Object val = b.get(key);
					freObj.setProperty(key, toFlash(val));
				}
				return freObj;
			} else if (obj instanceof Date) {
				// Builds an ActionScript Date from milliseconds since the epoch.
				return flashNew("Date", ((Date) obj).getTime());
			} else if (obj instanceof ByteBuffer) {
				final FREByteArray freByteArray = FREByteArray.newByteArray();
				// The length is set first so the acquired buffer is large enough. put consumes the
				// source's remaining bytes and advances its position.
				freByteArray.setProperty("length", FREObject.newObject(((ByteBuffer) obj).remaining()));
				freByteArray.acquire();
				freByteArray.getBytes().put((ByteBuffer) obj);
				freByteArray.release();
				return freByteArray;
			} else if (obj instanceof byte[]) {
				final FREByteArray freByteArray = FREByteArray.newByteArray();
				freByteArray.setProperty("length", FREObject.newObject(((byte[]) obj).length));
				freByteArray.acquire();
				freByteArray.getBytes().put((byte[]) obj);
				freByteArray.release();
				return freByteArray;
			} else if (obj.getClass().isArray()) {
				// Any other array, including primitive ones, is read through reflection, which
				// boxes each element before conversion.
				final int count = Array.getLength(obj);
				final FREArray array = FREArray.newArray(count);
				for (int i = 0; i < count; ++i) {
					array.setObjectAt(i, toFlash(Array.get(obj, i)));
				}
				return array;
			}
		} catch (final FREASErrorException x) {
			reportFailure(x, "toFlash %s: %s", obj.getClass(), describeError(x.getThrownException()));
		} catch (final Exception x) {
			reportFailure(x, "toFlash %s", obj.getClass());
		}
		// Reached both when no branch matched and after a caught exception.
		reportFailure("toFlash %s: unable to convert", obj.getClass());
		return null;
	}

	public FREObject[] toFlash(final Object[] args) {
		// Converts element by element, keeping positions, so nulls stay null in the result.
		final int count = args.length;
		final FREObject[] fArgs = new FREObject[count];
		for (int i = 0; i < count; ++i) {
			fArgs[i] = toFlash(args[i]);
		}
		return fArgs;
	}

	/**
	 * Obtain the AS3 type qualified name for the provided FREObject.
	 */
	public String getFlashType(final FREObject obj) {
		try {
			final FREObject[] args = { obj };
			// Asks the context's ActionScript object for getQualifiedClassName; returns null on
			// failure.
			return getActionScriptData().callMethod("getQualifiedClassName", args).getAsString();
		} catch (final FREASErrorException x) {
			reportFailure(x, "getQualifiedClassName(%s): %s", obj, describeError(x.getThrownException()));
		} catch (final Exception x) {
			reportFailure(x, "getQualifiedClassName(%s)", obj);
		}
		return null;
	}

	/**
	 * Retrieves an AS3 property.
	 */
	public <T> T flashProperty(final Class<T> type, final FREObject object, final String key) {
		try {
			// Reads the property and converts it to the requested type; returns null on failure.
			return fromFlash(object.getProperty(key), type);
		} catch (final FREASErrorException x) {
			reportFailure(x, "property %s.%s: %s", object, key, describeError(x.getThrownException()));
		} catch (final Exception x) {
			reportFailure(x, "property %s.%s", object, key);
		}
		return null;
	}

	/*
	 * Object construction
	 */
	public FREObject flashNew(final String className, final Object... args) {
		try {
			// Constructor arguments are converted with toFlash first, e.g. flashNew("Date", 0L)
			// builds a Date from a millisecond value.
			return FREObject.newObject(className, toFlash(args));
		} catch (final FREASErrorException x) {
			reportFailure(x, "newObject %s: %s", className, describeError(x.getThrownException()));
		} catch (final Exception x) {
			reportFailure(x, "newObject %s", className);
		}
		return null;
	}

	/**
	 * Passing FREObjects to Flash for safe keeping.
	 */
	public int retainObject(final FREObject object) {
		// ActionScript stores the object and returns an integer id, which getObject and
		// releaseObject use later.
		return flashCall(Integer.class, null, "__retainObject", object).intValue();
	}

	/**
	 * Release previously retained FREObject by id
	 */
	public void releaseObject(final int id) {
		// Release is requested asynchronously through a RELEASE status event whose code is the id.
		dispatchStatusEventAsync(String.valueOf(id), "RELEASE");
	}

	/**
	 * Obtain a previously retained FREObject.
	 */
	public FREObject getObject(final int id) {
		return flashCall(FREObject.class, null, "__getObject", Integer.valueOf(id));
	}

	/**
	 * Requests loan of the AS3 thread for execution of actions
	 */
	public void executeOnActionScriptThread(final Runnable runnable) {
		// Tickets queued before actionscript initialization are dispatched from setActionScriptThis.
		final String ticket = UUID.randomUUID().toString();
		// A random UUID keeps tickets distinct, so concurrent requests never overwrite each other.
		// Before initialization the ticket is only stored.
		synchronized (pendingRunnables) {
			pendingRunnables.put(ticket, runnable);

			if (actionScriptInitialized) {
				dispatchStatusEventAsync(ticket, "TICKET");
			}
		}
	}

	/**
	 * Claim a ticket, executing its pending runnable.
	 */
	public void claimTicket(final String ticket) {
		final Runnable runnable;
		// Removal under the lock ensures each ticket runs at most once. The runnable then runs
		// outside the lock, so other threads can keep queuing.
		synchronized (pendingRunnables) {
			runnable = pendingRunnables.remove(ticket);
		}
		if (runnable == null) {
			// Reached for unknown or already claimed tickets.
			Extension.warn("Attempt to claim non-existent ticket '%s'", ticket);
			return;
		}
		runnable.run();
	}

	/**
	 * Flash callback.
	 */
	public void setActionScriptThis(final FREObject actionScriptThis) {
		try {
			// Stores the ActionScript object that getFlashType, flashCall and the conversions rely
			// on.
			setActionScriptData(actionScriptThis);
			synchronized (pendingRunnables) {
				actionScriptInitialized = true;
				// Entries stay in the map until claimed; only the event is sent here.
				for (final String ticket : pendingRunnables.keySet()) {
					dispatchStatusEventAsync(ticket, "TICKET");
				}
			}
		} catch (final Exception x) {
			reportFailure(x, String.format("setActionScriptThis %s", actionScriptThis));
		}

		// The rest runs even if storing the ActionScript object failed. metadataReader comes first
		// because the logger, exception handler and remapping read from it.
		metadataReader = new MetadataReader(getActivity());
		Extension.setDebug(metadataReader.getBoolean("ANEDebug"));
		initNativeLogger();
		if (!metadataReader.getBoolean("DisableNativeUncaughtExceptionsHandler")) {
			// Replaces the process-wide default handler for all threads unless the manifest opts
			// out.
			Thread.setDefaultUncaughtExceptionHandler(new ContextUncaughtExceptionHandler(this));
		}
		initServiceLoggerReceiver();
		// Subclass setup runs after logging and receivers exist, and before resources are
		// remapped.
		initContext();
		remapResources();

		// When remapping is already done, ActionScript is notified at once; otherwise notification
		// waits for the broadcast.
		if (resourcesRemapped()) {
			notifyResourcesRemapped();
		} else {
			final IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Context.RESOURCES_REMAPPED_EVENT);
			final BroadcastReceiver receiver = new BroadcastReceiver() {
				@Override
				public void onReceive(final android.content.Context context, final Intent intent) {
					notifyResourcesRemapped();
				}
			};
			resourcesRemappedReceiver = receiver;
			// On API 33 and above the receiver is registered as not exported, so only broadcasts
			// from within the app reach it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				getActivity().registerReceiver(receiver, intentFilter, android.content.Context.RECEIVER_NOT_EXPORTED);
			} else {
				getActivity().registerReceiver(receiver, intentFilter);
			}
		}
	}

	public Boolean resourcesRemapped() {
		return Extension.resourcesRemapped;
	}

	public void notifyResourcesRemapped() {
		// The event carries an empty code string; its level is the event name.
		dispatchStatusEventAsync("", Context.RESOURCES_REMAPPED_EVENT);
	}

	private void remapResources() {
		// Skipped when getResourcesRemapper returns null, which is the default.
		final ResourcesRemapper resourcesRemapper = getResourcesRemapper();
		if (resourcesRemapper != null) {
			final int logLevel = metadataReader.getInt("ResourcesRemapperLogLevel");
			resourcesRemapper.remap(getActivity(), logLevel);
		}
	}

	protected ResourcesRemapper getResourcesRemapper() {
		// Let inheritors override if they need
		return null;
	}

	/**
	 * @return reference to the main android activity.
	 * @throws IllegalStateException
	 */
	@Override
	public Activity getActivity() throws IllegalStateException {
		// Cached after the first lookup; the superclass may throw IllegalStateException.
		if (activity == null) {
			activity = super.getActivity();
		}
		return activity;
	}

	// ------------------------------------------------------------------------------------
	// Legacy properties getters.
	// Will be deprecated. Use the MetadataReader instead
	private void warnLegacyPropertiesGettersDeprecation() {
		Extension.warn("This method will be deprecated. Use the MetadataReader instead");
	}

	/**
	 * @deprecated Use the MetadataReader instead
	 */
	public Bundle getProperties() {
		warnLegacyPropertiesGettersDeprecation();
		return metadataReader.getAll();
	}

	/**
	 * @deprecated Use the MetadataReader instead
	 */
	public String getProperty(final String key) {
		warnLegacyPropertiesGettersDeprecation();

		final Object value = metadataReader.get(key);
		if (value == null) {
			return null;
		} else {
			// Returns the string form with surrounding whitespace trimmed, or null when the key is
			// missing.
			return String.valueOf(value).trim();
		}
	}

	/**
	 * @deprecated Use the MetadataReader instead
	 */
	public boolean getBooleanProperty(final String key) {
		warnLegacyPropertiesGettersDeprecation();
		return metadataReader.getBoolean(key);
	}

	public String getRequiredProperty(final String key) {
		// A missing key is reported, but null is still returned; unlike its siblings, this getter
		// gives no deprecation warning.
		final String value = metadataReader.get(key);
		if (value == null) {
			reportFailure(String.format("Missing property %s", key));
		}

		return value;
	}

	private void initNativeLogger() {
		// The manifest flag DisableNativeLogger leaves nativeLogger null.
		if (metadataReader.getBoolean("DisableNativeLogger")) {
			return;
		}
		nativeLogger = new ContextLogger(this);
		Extension.setNativeLogger(nativeLogger);
	}

	private void initServiceLoggerReceiver() {
		// One receiver serves two actions. Service logs arrive as a nested serviceLog bundle
		// holding severity, message and an optional error. Uncaught service exceptions carry
		// error, message and source as extras.
		serviceLoggerReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(final android.content.Context context, final Intent intent) {
				final String action = intent.getAction();
				if (action.equals("com.mivofen.ane.logging.servicelogger")) {
					try {
						final Bundle extras = intent.getExtras();
						final Bundle serviceLog = extras.getBundle("serviceLog");
						final LogSeverity severity = (LogSeverity) serviceLog.getSerializable("severity");
						final String message = serviceLog.getString("message");
						final Throwable error = serviceLog.containsKey("error") ? (Throwable) serviceLog.getSerializable("error") : null;
						nativeLogger.reportLog(severity, message, error);
					} catch (final Exception x) {
						// Processing errors go to the uncaught exception reporter instead of
						// propagating out of the receiver.
						ContextUncaughtExceptionHandler.reportUncaughtException(Context.this,
								"Error processing ServiceLogger intent",
								x, getFullyQualifiedName());
					}
				} else if (action.equals("com.mivofen.ane.exceptions.UNCAUGHT_SERVICE_EXCEPTION_DETAILS")) {
					final Throwable error = (Throwable) intent.getSerializableExtra("error");
					final String message = intent.getStringExtra("message");
					final String source = intent.getStringExtra("source");
					ContextUncaughtExceptionHandler.reportUncaughtException(Context.this, message, error, source);
				}
			}
		};
		// The same receiver is registered for each action, and the single unregisterReceiver in
		// dispose removes it from both.
		registerServiceLoggerReceiver(new IntentFilter("com.mivofen.ane.logging.servicelogger"));
		registerServiceLoggerReceiver(new IntentFilter("com.mivofen.ane.exceptions.UNCAUGHT_SERVICE_EXCEPTION_DETAILS"));
		Log.d("ANE", "serviceLoggerReceiver registered");
	}

	private void registerServiceLoggerReceiver(final IntentFilter filter) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getActivity().registerReceiver(serviceLoggerReceiver, filter, android.content.Context.RECEIVER_NOT_EXPORTED);
		} else {
			getActivity().registerReceiver(serviceLoggerReceiver, filter);
		}
	}

	private void disposeServiceLogger() {
		if (serviceLoggerReceiver != null) {
			Log.d("ANE", "serviceLoggerReceiver unregistered");
			getActivity().unregisterReceiver(serviceLoggerReceiver);
			serviceLoggerReceiver = null;
		}
	}

	/*
	 * IANEContext
	 */
	@Override
	public void log(final PluginLog.LogSeverity logSeverity, final String message, final String data, final Throwable error) {
		// Prefixes the message, and appends data after a "Data:" line when present.
		final String nMessage;
		if (data == null) {
			nMessage = String.format("gs.Plugin.Core - %s\n", message);
		} else {
			nMessage = String.format("gs.Plugin.Core - %s\nData:\n%s", message, data);
		}

		// VERBOSE, DEBUG and INFO all go to Extension.debug; WARN warns; ERROR and ASSERT fail.
		// error may be null.
		switch (logSeverity) {
		case VERBOSE:
			Extension.debug(nMessage);
			break;
		case DEBUG:
			Extension.debug(nMessage);
			break;
		case INFO:
			Extension.debug(nMessage);
			break;
		case WARN:
			Extension.warn(error, nMessage);
			break;
		case ERROR:
			Extension.fail(error, nMessage);
			break;
		case ASSERT:
			Extension.fail(error, nMessage);
			break;
		}
	}

	/*
	 * Lifecycle.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {

	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onResume() {

	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	/**
	 * Hook run once per setActionScriptThis, after metadata and logging are ready and before
	 * resources are remapped.
	 */
	protected void initContext() {
	}

	@Override
	public void onActivityStateChanged(final AndroidActivityWrapper.ActivityState activityState) {
		// Maps wrapper states to the matching hooks; any other state is ignored.
		switch (activityState) {
		case STARTED:
			onStart();
			break;
		case RESTARTED:
			onRestart();
			break;
		case RESUMED:
			onResume();
			break;
		case PAUSED:
			onPause();
			break;
		case STOPPED:
			onStop();
			break;
		case DESTROYED:
			onDestroy();
			break;
		}
	}

}
