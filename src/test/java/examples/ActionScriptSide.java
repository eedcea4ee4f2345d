package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Plays the AIR runtime and the AS3 side of an extension: loads the extension, creates a context, hands
 * it the AS3 "this" object through setActionScriptThis, calls its functions, and answers what the
 * context asks of AS3 (getQualifiedClassName, enumerateObjectProperties, __retainObject, __getObject,
 * as3MethodHandler, and any other method, which it records). A Function set as a property of
 * {@link #self} answers the method of that name instead. Status events are answered as the AS3
 * library does: TICKET with claimTicket, RELEASE by dropping the retained object. Every call, result,
 * status event and AS3 method call is written to {@link #lines} (and printed when out is given).
 */
public class ActionScriptSide implements FREContext.StatusEventListener {
	public final FREContext context;
	public final List<String> lines = new ArrayList<String>();
	public final FREObject self = new This();
	private final PrintStream out;
	private final Map<Integer, FREObject> retained = new HashMap<Integer, FREObject>();
	private int nextId = 1;

	public ActionScriptSide(final FREContext context, final PrintStream out) {
		this.context = context;
		this.out = out;
		context.setStatusEventListener(this);
	}

	/** Loads the extension, creates the context of the given type and, where it has one, calls setActionScriptThis. */
	public static ActionScriptSide start(final String extension, final String contextType, final PrintStream out) throws Exception {
		FREContext.setActivity(Robolectric.buildActivity(AirActivity.class).setup().get());
		final FREExtension ext = (FREExtension) Class.forName(extension).getConstructor().newInstance();
		ext.initialize();
		final FREContext context = ext.createContext(contextType);
		if (context == null) {
			throw new IllegalArgumentException(extension + " created no context for " + contextType);
		}
		final ActionScriptSide as3 = new ActionScriptSide(context, out);
		if (context.getFunctions().containsKey("setActionScriptThis")) {
			as3.call("setActionScriptThis", as3.self);
		}
		return as3;
	}

	/** The AIR runtime's activity: hands the results it gets to the runtime's listeners, the contexts among them. */
	public static class AirActivity extends Activity {
		@Override
		protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
			AndroidActivityWrapper.GetAndroidActivityWrapper().dispatchActivityResult(requestCode, resultCode, data);
		}
	}

	/** Calls a function of the context (by name, or by its class's simple name), then runs what it left for the AS3 thread. */
	public FREObject call(final String function, final FREObject... args) {
		FREFunction f = context.getFunctions().get(function);
		// A function whose name is hidden is reached by its class's simple name, as the map holds it.
		for (final FREFunction g : context.getFunctions().values()) {
			f = f == null && g.getClass().getSimpleName().equals(function) ? g : f;
		}
		if (f == null) {
			record("call " + function + ": no such function");
			return null;
		}
		final FREObject result = f.call(context, args);
		record("call " + function + show(args) + " -> " + result);
		idle();
		return result;
	}

	/** Runs the tasks waiting on the main (AS3) thread. */
	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Override
	public void onStatusEvent(final FREContext ctx, final String code, final String level) {
		record("status " + level + " " + code);
		if ("TICKET".equals(level)) {
			call("claimTicket", string(code));
		} else if ("RELEASE".equals(level)) {
			retained.remove(Integer.valueOf(code));
		}
	}

	private void record(final String line) {
		lines.add(line);
		if (out != null) {
			out.println(line);
		}
	}

	/** The AS3 object behind the context. */
	private class This extends FREObject {
		This() {
			super("Object", null);
		}

		@Override
		public FREObject callMethod(final String name, final FREObject[] args) {
			try {
				if (getPropertyNames().contains(name)) {
					return super.callMethod(name, args);
				} else if ("getQualifiedClassName".equals(name)) {
					return string(args[0] == null ? "null" : args[0].getClassName());
				} else if ("enumerateObjectProperties".equals(name)) {
					final FREArray keys = FREArray.newArray(0);
					int i = 0;
					for (final String key : args[0].getPropertyNames()) {
						keys.setObjectAt(i++, string(key));
					}
					return keys;
				} else if ("__retainObject".equals(name)) {
					retained.put(nextId, args[0]);
					return FREObject.newObject(nextId++);
				} else if ("__getObject".equals(name)) {
					return retained.get(args[0].getAsInt());
				} else if ("as3MethodHandler".equals(name)) {
					final FREArray list = (FREArray) args[1];
					final FREObject[] methodArgs = new FREObject[list == null ? 0 : (int) list.getLength()];
					for (int i = 0; i < methodArgs.length; i++) {
						methodArgs[i] = list.getObjectAt(i);
					}
					return callMethod(args[0].getAsString(), methodArgs);
				}
				record("AS3 " + name + show(args));
				return null;
			} catch (final Exception x) {
				throw new IllegalStateException(x);
			}
		}
	}

	private static String show(final FREObject[] args) {
		final StringBuilder b = new StringBuilder("(");
		for (int i = 0; args != null && i < args.length; i++) {
			b.append(i > 0 ? ", " : "").append(args[i]);
		}
		return b.append(')').toString();
	}

	public static FREObject string(final String value) {
		try {
			return FREObject.newObject(value);
		} catch (final Exception x) {
			throw new IllegalStateException(x);
		}
	}

	/**
	 * An AS3 value from JSON: strings, numbers, booleans, null, arrays and objects as they are;
	 * {"ByteArray": [1, 2]} is a ByteArray, {"Date": ms} a Date and {"Function": "name"} an AS3
	 * function that records its calls under that name and returns nothing.
	 */
	public FREObject fromJson(final Object json) throws Exception {
		if (json == null || json == JSONObject.NULL) {
			return null;
		} else if (json instanceof String) {
			return FREObject.newObject((String) json);
		} else if (json instanceof Boolean) {
			return FREObject.newObject(((Boolean) json).booleanValue());
		} else if (json instanceof Number) {
			return FREObject.newObject(((Number) json).doubleValue());
		} else if (json instanceof JSONArray) {
			final JSONArray array = (JSONArray) json;
			final FREArray result = FREArray.newArray(array.length());
			for (int i = 0; i < array.length(); i++) {
				result.setObjectAt(i, fromJson(array.get(i)));
			}
			return result;
		}
		final JSONObject object = (JSONObject) json;
		if (object.length() == 1 && object.has("ByteArray")) {
			final JSONArray values = object.getJSONArray("ByteArray");
			final FREByteArray bytes = FREByteArray.newByteArray();
			bytes.setProperty("length", FREObject.newObject(values.length()));
			bytes.acquire();
			for (int i = 0; i < values.length(); i++) {
				bytes.getBytes().put((byte) values.getInt(i));
			}
			bytes.release();
			return bytes;
		} else if (object.length() == 1 && object.has("Date")) {
			return FREObject.newObject("Date", new FREObject[] { FREObject.newObject(object.getDouble("Date")) });
		} else if (object.length() == 1 && object.has("Function")) {
			final String name = object.getString("Function");
			return FREObject.newFunction((ctx, args) -> {
				record("AS3 function " + name + show(args));
				return null;
			});
		}
		final FREObject result = FREObject.newObject("Object", null);
		for (final Iterator<String> keys = object.keys(); keys.hasNext();) {
			final String key = keys.next();
			result.setProperty(key, fromJson(object.get(key)));
		}
		return result;
	}
}
