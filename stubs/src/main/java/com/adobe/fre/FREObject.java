// Stand-in for the Adobe AIR runtime's FREObject: an ActionScript value seen from Java. It holds a real
// value (a Number, String or Boolean, or null), the ActionScript class name that getQualifiedClassName
// gives for it, and the properties of an object. As in ActionScript, a method is a property holding a
// Function; newFunction makes one whose body is Java, for whoever plays the ActionScript side.
package com.adobe.fre;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class FREObject {
	private final String className;
	private final Object value;
	private final Map<String, FREObject> properties = new LinkedHashMap<String, FREObject>();

	protected FREObject(final String className, final Object value) {
		this.className = className;
		this.value = value;
	}

	public static FREObject newObject(final int value) throws FREWrongThreadException {
		return new FREObject("int", Integer.valueOf(value));
	}

	/** ActionScript keeps a whole number that fits 32 bits as an int, anything else as a Number. */
	public static FREObject newObject(final double value) throws FREWrongThreadException {
		if (value == Math.rint(value) && value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
			return newObject((int) value);
		}
		return new FREObject("Number", Double.valueOf(value));
	}

	public static FREObject newObject(final boolean value) throws FREWrongThreadException {
		return new FREObject("Boolean", Boolean.valueOf(value));
	}

	public static FREObject newObject(final String value) throws FREWrongThreadException {
		return new FREObject(value == null ? "null" : "String", value);
	}

	/** new className(args...) for the classes the extensions build: Object, Array and Date (args: time). */
	public static FREObject newObject(final String className, final FREObject[] args) throws FRETypeMismatchException,
			FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREWrongThreadException {
		if ("Array".equals(className)) {
			return FREArray.newArray(0);
		}
		if (!"Object".equals(className) && !"Date".equals(className)) {
			throw new FREASErrorException(newError("ReferenceError", 1065, "Variable " + className + " is not defined."));
		}
		final FREObject object = new FREObject(className, null);
		if ("Date".equals(className)) {
			object.properties.put("time", newObject(args != null && args.length > 0 ? args[0].getAsDouble() : System.currentTimeMillis()));
		}
		return object;
	}

	/** An ActionScript Function whose body is the given Java code (called with a null context). */
	public static FREObject newFunction(final FREFunction body) {
		return new FREObject("Function", body);
	}

	/** An ActionScript Error of the given class, as thrown inside an FREASErrorException. */
	public static FREObject newError(final String errorClass, final int errorID, final String message) {
		final FREObject error = new FREObject(errorClass, null);
		error.properties.put("errorID", new FREObject("int", Integer.valueOf(errorID)));
		error.properties.put("name", new FREObject("String", errorClass));
		error.properties.put("message", new FREObject("String", message));
		error.properties.put("getStackTrace", newFunction((context, args) -> new FREObject("String", errorClass + ": " + message)));
		return error;
	}

	/** What flash.utils.getQualifiedClassName answers for this value. */
	public String getClassName() {
		return className;
	}

	/** The names of the object's properties, as for..in gives them to ActionScript. */
	public Set<String> getPropertyNames() {
		return properties.keySet();
	}

	public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return ((Number) as(Number.class)).intValue();
	}

	public double getAsDouble() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return ((Number) as(Number.class)).doubleValue();
	}

	public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return ((Boolean) as(Boolean.class)).booleanValue();
	}

	public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return (String) as(String.class);
	}

	private Object as(final Class<?> type) throws FRETypeMismatchException {
		if (!type.isInstance(value)) {
			throw new FRETypeMismatchException(className + " is not a " + type.getSimpleName());
		}
		return value;
	}

	/** The property's value; null when the object has no such property (undefined). */
	public FREObject getProperty(final String name) throws FRETypeMismatchException, FREInvalidObjectException,
			FREASErrorException, FRENoSuchNameException, FREWrongThreadException, IllegalStateException {
		return properties.get(name);
	}

	public void setProperty(final String name, final FREObject value) throws FRETypeMismatchException, FREInvalidObjectException,
			FREASErrorException, FRENoSuchNameException, FREReadOnlyException, FREWrongThreadException, IllegalStateException {
		if (this.value != null) {
			throw new FREReadOnlyException(className + " has no writable property " + name);
		}
		properties.put(name, value);
	}

	/** Calls a method: a Function property, or Number.toFixed and Function.apply(thisArg, argArray). */
	public FREObject callMethod(final String name, final FREObject[] args) throws FRETypeMismatchException, FREInvalidObjectException,
			FREASErrorException, FRENoSuchNameException, FREWrongThreadException, IllegalStateException {
		if ("toFixed".equals(name) && value instanceof Number) {
			final int digits = args.length > 0 ? args[0].getAsInt() : 0;
			return newObject(new BigDecimal(((Number) value).doubleValue()).setScale(digits, RoundingMode.HALF_UP).toPlainString());
		}
		if ("apply".equals(name) && value instanceof FREFunction) {
			FREObject[] applied = new FREObject[0];
			if (args.length > 1 && args[1] instanceof FREArray) {
				final FREArray array = (FREArray) args[1];
				applied = new FREObject[(int) array.getLength()];
				for (int i = 0; i < applied.length; i++) {
					applied[i] = array.getObjectAt(i);
				}
			}
			return ((FREFunction) value).call(null, applied);
		}
		final FREObject method = properties.get(name);
		if (method == null || !(method.value instanceof FREFunction)) {
			throw new FREASErrorException(newError("TypeError", 1006, name + " is not a function."));
		}
		return ((FREFunction) method.value).call(null, args);
	}

	/** The value as ActionScript code would write it, for printing. */
	@Override
	public String toString() {
		if (value instanceof String) {
			return '"' + (String) value + '"';
		}
		if (value != null) {
			return "Function".equals(className) ? "[Function]" : String.valueOf(value);
		}
		return ("Object".equals(className) ? "" : className) + properties;
	}
}
